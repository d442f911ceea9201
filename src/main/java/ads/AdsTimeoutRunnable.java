package ads;

import com.galretra.development.SplashActivity;

/** No interstitial in time below Lollipop: the splash goes on with its countdown. */
public final class AdsTimeoutRunnable implements Runnable {
    public final SplashActivity activity;

    public AdsTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.admobTimer = new SplashCountdownTimer(activity, true).start();
    }
}
