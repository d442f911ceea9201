package ads;

import com.galretra.development.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/** Caches each AdMob native; when all asked for have come, they are placed. */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader loader;

    public NativeAdCallback(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        if (loader.finishedFlag) return;
        MainActivity.cachedAdItems.add(ad);
        if (MainActivity.cachedAdItems.size() >= loader.adsNumber) loader.showNativeAds();
    }
}
