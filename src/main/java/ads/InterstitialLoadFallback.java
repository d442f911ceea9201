package ads;

import androidx.annotation.NonNull;

import com.galretra.development.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The splash's AdMob interstitial below Lollipop: an ad in time cancels the AdsTimeoutRunnable
 * and the wallpapers are parsed with it at once; a failure leaves the runnable to go on.
 */
public final class InterstitialLoadFallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadFallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        activity.adsHandler.removeCallbacks(activity.adsRunnable);
        activity.interstitialAd = ad;
        activity.adLoaded = true;
        activity.loadAssetList(ad, true);
        activity.loadNativeAds();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        activity.adLoaded = true;
    }
}
