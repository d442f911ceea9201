/*
 * Reacts to the display events of the app-open ad loaded by AppOpenLoadCallback and updates the
 * flags and handler of that callback's SplashActivity. Dismissal moves on to the main screen when
 * the activity reports mainReady, and a failure to show marks loading as done without an ad. Each
 * click raises the shared adLoadCounter that AppOpenLoadCallback checks against maxAdRetries.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback loadCallback;

    public FullScreenAdCallback(AppOpenLoadCallback appOpenLoadCallback) {
        this.loadCallback = appOpenLoadCallback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        MyApplication.adLoadCounter++;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        this.loadCallback.activity.resumedWaiting = true;
        if (this.loadCallback.activity.mainReady) {
            // The pending delayedRunnable is removed first so it does not run after this path has
            // started mainIntent; setting canShowAd to false keeps AppOpenLoadCallback from
            // showing another ad.
            this.loadCallback.activity.handler.removeCallbacks(this.loadCallback.activity.delayedRunnable);
            AppOpenAdManager.canShowAd = false;
            FullScreenAdCallback.startActivitySafely(this.loadCallback.activity, this.loadCallback.activity.mainIntent);
            this.loadCallback.activity.finish();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.loadCallback.activity.adsReady = false;
        this.loadCallback.activity.adLoaded = true;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        this.loadCallback.activity.adsReady = true;
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing, though the log line above is still written.
        if (intent != null) {
            BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
            context.startActivity(intent);
        }
    }
}
