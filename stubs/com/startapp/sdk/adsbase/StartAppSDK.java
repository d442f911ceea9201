// Stand-in for the StartApp (Start.io) ad SDK, an ad service that is not rebuilt: no network, every
// load succeeds, reported on the main looper; banners are plain views that show "Ad".
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppSDK {
    public static String appId;
    public static boolean testAds;

    public static void init(Context context, String id, boolean returnAds) {
        appId = id;
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
    }

    public static void setTestAdsEnabled(boolean enabled) {
        testAds = enabled;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
