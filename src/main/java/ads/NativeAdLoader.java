package ads;

import android.content.Context;

import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * Loads the splash's native ads into MainActivity.cachedAdItems and places them among the
 * wallpapers. loaded tells the splash that it need not wait for natives; finishedFlag that the
 * splash has stopped waiting, so natives arriving later are dropped.
 */
public final class NativeAdLoader {
    public final Context context;
    public AdLoader adLoader;
    public StartAppNativeAd nativeAd;
    public int adsNumber = MyApplication.nativeRetryLimit;
    public boolean loaded, finishedFlag;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    public void loadAdsNow() {
        adLoader.loadAds(new AdRequest.Builder().build(), adsNumber);
    }

    public void skipNative(boolean skip) {
        loaded = skip;
    }

    /**
     * Moves the cached natives into nativeAdItems, one after every step wallpapers, the step even
     * so that each ad row follows a full row of two tiles.
     */
    public void showNativeAds() {
        int ads = MainActivity.cachedAdItems.size();
        int step = Math.max(2, MainActivity.nativeAdItems.size() / (ads + 1) / 2 * 2);
        for (int i = 0; i < ads; i++) {
            int position = Math.min((i + 1) * step + i, MainActivity.nativeAdItems.size());
            MainActivity.nativeAdItems.add(position, MainActivity.cachedAdItems.get(i));
        }
        MainActivity.cachedAdItems.clear();
        loaded = true;
    }
}
