/*
 * Runs a 2.5-second splash countdown that ticks every 26 ms and writes the progress value into the
 * activity and its loading text. The loadAds flag sets the cap (78 or 97) and picks the finish
 * step: loading native ads, or launching the main screen after a delay.
 */
package ads;

import android.os.CountDownTimer;

import com.galretra.development.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {

    public final SplashActivity activity;
    public final boolean loadAds;
    public SplashCountdownTimer(SplashActivity splashActivity, boolean loadAds) {
        // Total of 2500 ms with a tick every 26 ms.
        super(2500,26);
        this.activity = splashActivity;
        this.loadAds = loadAds;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division of elapsed time by the interval; with 400 ms left, 2100 / 26 = 80,
        // which is capped to 78 when loadAds is true.
        activity.progress = (2500-millisUntilFinished) / 26;
        if (loadAds) {
            if (activity.progress > 78) {
                activity.progress = 78;
            }
        } else {
            if (activity.progress > 97) {
                activity.progress = 97;
            }
        }
        activity.loadingText.setText(String.valueOf(activity.progress));
    }
    @Override
    public void onFinish() {
        // Runs on both paths, before the branch that sets the final progress value.
        activity.loadAssetList(activity.interstitialAd, false);
        if (loadAds) {
            activity.loadNativeAds();
            activity.progress = 78;
        } else {
            activity.launchMainAfterDelay();
            activity.progress = 97;
        }
        activity.loadingText.setText(String.valueOf(activity.progress));
    }
}
