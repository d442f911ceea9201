package ads;

import com.galretra.development.SplashActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * The splash's StartApp interstitial. Either outcome sets adLoaded, so the attempt counts as
 * finished; a failed ad is marked destroyed, so no wallpaper holds it.
 */
public final class StartAppLoadListener implements AdEventListener {
    public final SplashActivity activity;

    public StartAppLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        activity.adLoaded = true;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        activity.startAppDestroyed = true;
        activity.adLoaded = true;
    }
}
