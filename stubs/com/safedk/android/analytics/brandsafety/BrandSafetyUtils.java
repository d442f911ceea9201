// Stand-in for SafeDK's brand-safety report: the ad click is only logged.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdk) {
        Log.d("SafeDK", "Ad click by " + sdk + ": " + intent);
    }
}
