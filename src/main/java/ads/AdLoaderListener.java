package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** A failed AdMob native load places what has come so far. */
public final class AdLoaderListener extends AdListener {
    public final NativeAdLoader loader;

    public AdLoaderListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        System.out.println("NATIVE FAILED : " + error.getMessage());
        if (!loader.finishedFlag) loader.showNativeAds();
    }
}
