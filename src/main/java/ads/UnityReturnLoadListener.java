/*
 * Load callback for a Unity placement. Success only raises the static
 * AppOpenAdManager.showReturnAd flag for other code to read; failure prints a line and leaves the
 * flag as it was.
 */
package ads;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/** A loaded Unity return interstitial is shown the next time MainActivity resumes. */
public final class UnityReturnLoadListener implements IUnityAdsLoadListener {
    public final MainActivity activity;

    public UnityReturnLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The placement id is ignored, so any placement loaded through this listener raises the
        // same flag.
        AppOpenAdManager.showReturnAd = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        System.out.println("UNITY_CEK : LOAD RETURN FAILED " + error + " | " + message);
    }
}
