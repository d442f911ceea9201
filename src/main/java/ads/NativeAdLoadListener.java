/*
 * Listens to the loader's StartApp native request. On success, unless the splash has stopped
 * waiting, it copies every native the request holds into the shared cache and places them through
 * showNativeAds.
 */
package ads;

import com.galretra.development.MainActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** StartApp natives: the loaded ones are cached and placed; a failure places none. */
public final class NativeAdLoadListener implements AdEventListener {
    public final NativeAdLoader loader;

    public NativeAdLoadListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        if (loader.finishedFlag) return;
        MainActivity.cachedAdItems.addAll(loader.nativeAd.getNativeAds());
        loader.showNativeAds();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Only loaded is set, so the splash can stop waiting although nothing was cached.
        loader.loaded = true;
    }
}
