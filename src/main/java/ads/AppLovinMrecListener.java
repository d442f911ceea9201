/*
 * Maps the MREC's load outcome onto MainActivity's nativeReady flag: true on load, false on
 * failure. Whoever reads the flag sees the latest result.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.MainActivity;

/** The exit dialog shows the AppLovin MREC only once it has loaded. */
public final class AppLovinMrecListener implements MaxAdViewAdListener {
    public final MainActivity activity;

    public AppLovinMrecListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        activity.nativeReady = true;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A later failure clears a true left by an earlier load, so a stale ready state does not
        // survive.
        activity.nativeReady = false;
    }
}
