package ads;

import androidx.annotation.NonNull;

import com.galretra.development.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The splash's AdMob interstitial: a loaded one is kept for the wallpapers. Either outcome sets
 * adLoaded, so the attempt counts as finished.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        activity.interstitialAd = ad;
        activity.adLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        activity.adLoaded = true;
    }
}
