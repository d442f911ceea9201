/*
 * Fades the background of SplashActivity's adLayout around the colour wheel, keeping the red,
 * green and blue counters and their hex strings in fields of the activity. Each run moves one
 * counter by one and builds the colour from hexAlphaPart and the three hex parts. It then posts
 * itself again on the activity's handler after 1 ms, so it keeps running until it is removed from
 * that handler.
 */
package ads;

import android.graphics.Color;

import com.galretra.development.SplashActivity;

public final class ColorCycleRunnable implements Runnable {
    public final SplashActivity activity;

    public ColorCycleRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        // Phase 1: colorRed is 255 and colorBlue is 0, and colorGreen climbs. Phases 2 to 6 lower
        // colorRed, raise colorBlue, lower colorGreen, raise colorRed and lower colorBlue. After
        // phase 6, colorGreen is 1, so phase 1 matches again. If the counters fit no phase, the
        // colour stays the same but the runnable still reposts.
        if (this.activity.colorRed == 255 & this.activity.colorBlue == 0 & this.activity.colorGreen < 256) {
            // The hex part is taken before the counter changes, so the colour shown uses the
            // previous value.
            this.activity.hexGreenPart = SplashActivity.toHexString(this.activity.colorGreen);
            this.activity.colorGreen++;
            // At the end of a phase the counter is clamped and the next channel is moved off its
            // limit: green 255 becomes 256, is reset to 255, and red goes to 254, which matches
            // phase 2 on the next run.
            if (this.activity.colorGreen > 255) {
                this.activity.colorGreen = 255;
                this.activity.colorRed = 254;
            }
        } else if (this.activity.colorGreen == 255 & this.activity.colorBlue == 0 & this.activity.colorRed > -1) {
            this.activity.hexRedPart = SplashActivity.toHexString(this.activity.colorRed);
            this.activity.colorRed--;
            if (this.activity.colorRed < 0) {
                this.activity.colorRed = 0;
                this.activity.colorBlue = 1;
            }
        } else if (this.activity.colorRed == 0 & this.activity.colorGreen == 255 & this.activity.colorBlue < 256) {
            this.activity.hexBluePart = SplashActivity.toHexString(this.activity.colorBlue);
            this.activity.colorBlue++;
            if (this.activity.colorBlue > 255) {
                this.activity.colorBlue = 255;
                this.activity.colorGreen = 254;
            }
        } else if (this.activity.colorRed == 0 & this.activity.colorBlue == 255 & this.activity.colorGreen > -1) {
            this.activity.hexGreenPart = SplashActivity.toHexString(this.activity.colorGreen);
            this.activity.colorGreen--;
            if (this.activity.colorGreen < 0) {
                this.activity.colorGreen = 0;
                this.activity.colorRed = 1;
            }
        } else if (this.activity.colorGreen == 0 & this.activity.colorBlue == 255 & this.activity.colorRed < 256) {
            this.activity.hexRedPart = SplashActivity.toHexString(this.activity.colorRed);
            this.activity.colorRed++;
            if (this.activity.colorRed > 255) {
                this.activity.colorRed = 255;
                this.activity.colorBlue = 254;
            }
        } else if (this.activity.colorRed == 255 & this.activity.colorGreen == 0 & this.activity.colorBlue > -1) {
            this.activity.hexBluePart = SplashActivity.toHexString(this.activity.colorBlue);
            this.activity.colorBlue--;
            if (this.activity.colorBlue < 0) {
                this.activity.colorBlue = 0;
                this.activity.colorGreen = 1;
            }
        }
        // Color.parseColor throws IllegalArgumentException unless the joined string is a form it
        // accepts, such as #RRGGBB or #AARRGGBB.
        this.activity.adLayout.setBackgroundColor(Color.parseColor("#" + this.activity.hexAlphaPart + this.activity.hexRedPart + this.activity.hexGreenPart + this.activity.hexBluePart));
        // The 1 ms delay reposts it almost at once; calling removeCallbacks with this instance
        // stops it.
        this.activity.handler.postDelayed(this, 1L);
    }
}
