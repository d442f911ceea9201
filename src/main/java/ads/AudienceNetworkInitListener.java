/*
 * Prints whether Audience Network initialisation succeeded, together with its message. Nothing
 * else reacts to the result.
 */
package ads;

import com.facebook.ads.AudienceNetworkAds;

/** Logs how Audience Network's start-up ended. */
public final class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        System.out.println("AUDIENCE_CEK : " + result.isSuccess() + " | " + result.getMessage());
    }
}
