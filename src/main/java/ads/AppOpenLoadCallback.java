/*
 * Receives the result of loading an app-open ad for SplashActivity and writes the outcome into the
 * activity's adsReady and adLoaded fields. A loaded ad is shown only while adLoadCounter is below
 * maxAdRetries and AppOpenAdManager.canShowAd is true, and FullScreenAdCallback then handles its
 * display events.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;

    public AppOpenLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // adLoaded true with adsReady false marks loading as done with no ad to show.
        this.activity.adsReady = false;
        this.activity.adLoaded = true;
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        if (MyApplication.maxAdRetries > MyApplication.adLoadCounter && AppOpenAdManager.canShowAd) {
            appOpenAd.show(this.activity);
        }
        // Set after show is called, and set even when the ad was not shown.
        appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}
