package ads;

import android.graphics.Color;

import com.galretra.development.SplashActivity;

/**
 * Steps the splash background through a six-phase loop. Each phase moves one counter across 0 to
 * 255 while the other two stay at 0 or 255. It reposts itself, so it keeps running until removed
 * from the handler.
 */
public final class ColorCycleRunnable implements Runnable {
    public final SplashActivity activity;

    public ColorCycleRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        // Phase 1: colorZero is 255 and colorMax is 0, and colorBlue climbs. Phases 2 to 6 lower
        // colorZero, raise colorMax, lower colorBlue, raise colorZero and lower colorMax. After
        // phase 6, colorBlue is 1, so phase 1 matches again. If the counters fit no phase, the
        // colour stays the same but the runnable still reposts.
        if (this.activity.colorZero == 255 & this.activity.colorMax == 0 & this.activity.colorBlue < 256) {
            SplashActivity splashActivity = this.activity;
            // The hex part is taken before the step, so the value shown lags the counter by one
            // tick.
            splashActivity.hexBluePart = SplashActivity.toHexString(splashActivity.colorBlue);
            this.activity.colorBlue++;
            if (this.activity.colorBlue > 255) {
                this.activity.colorBlue = 255;
                // Setting 254 rather than 255 breaks this branch's guard, so the next tick falls
                // into the next phase. Each clamp below does the same with 254 or 1.
                this.activity.colorZero = 254;
            }
        } else if (this.activity.colorBlue == 255 & this.activity.colorMax == 0 & this.activity.colorZero > -1) {
            SplashActivity splashActivity2 = this.activity;
            splashActivity2.hexGreenPart = SplashActivity.toHexString(splashActivity2.colorZero);
            this.activity.colorZero--;
            if (this.activity.colorZero < 0) {
                this.activity.colorZero = 0;
                this.activity.colorMax = 1;
            }
        } else if (this.activity.colorZero == 0 & this.activity.colorBlue == 255 & this.activity.colorMax < 256) {
            SplashActivity splashActivity3 = this.activity;
            splashActivity3.hexAlphaPart = SplashActivity.toHexString(splashActivity3.colorMax);
            this.activity.colorMax++;
            if (this.activity.colorMax > 255) {
                this.activity.colorMax = 255;
                this.activity.colorBlue = 254;
            }
        } else if (this.activity.colorZero == 0 & this.activity.colorMax == 255 & this.activity.colorBlue > -1) {
            SplashActivity splashActivity4 = this.activity;
            splashActivity4.hexBluePart = SplashActivity.toHexString(splashActivity4.colorBlue);
            this.activity.colorBlue--;
            if (this.activity.colorBlue < 0) {
                this.activity.colorBlue = 0;
                this.activity.colorZero = 1;
            }
        } else if (this.activity.colorBlue == 0 & this.activity.colorMax == 255 & this.activity.colorZero < 256) {
            SplashActivity splashActivity5 = this.activity;
            splashActivity5.hexGreenPart = SplashActivity.toHexString(splashActivity5.colorZero);
            this.activity.colorZero++;
            if (this.activity.colorZero > 255) {
                this.activity.colorZero = 255;
                this.activity.colorMax = 254;
            }
        } else if (this.activity.colorZero == 255 & this.activity.colorBlue == 0 & this.activity.colorMax > -1) {
            SplashActivity splashActivity6 = this.activity;
            splashActivity6.hexAlphaPart = SplashActivity.toHexString(splashActivity6.colorMax);
            this.activity.colorMax--;
            if (this.activity.colorMax < 0) {
                this.activity.colorMax = 0;
                this.activity.colorBlue = 1;
            }
        }
        // With eight hex digits, parseColor reads the string as alpha, red, green, blue, in that
        // order.
        this.activity.adLayout.setBackgroundColor(Color.parseColor("#" + this.activity.hexRedPart + "" + this.activity.hexGreenPart + "" + this.activity.hexBluePart + "" + this.activity.hexAlphaPart));
        // The 1 ms delay means one phase takes about 256 posts, and a full loop about 1536.
        this.activity.handler.postDelayed(this, 1L);
    }
}
