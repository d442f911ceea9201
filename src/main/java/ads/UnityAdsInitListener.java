/*
 * Reports both outcomes of Unity Ads initialisation as printed lines. A failure prints the error
 * and the message but starts no retry.
 */
package ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/** Logs how Unity Ads' start-up ended. */
public final class UnityAdsInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationComplete() {
        System.out.println("UNITY_CEK Initialization complete");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        System.out.println("UNITY_CEK Initialization failed : " + error + " | " + message);
    }
}
