// Stand-in for Google Mobile Ads (see MobileAds): what the app-open and interstitial ads share.
// Showing one reports shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.post(() -> {
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    protected static <T> void loaded(AdLoadCallback<T> callback, T ad) {
        MobileAds.post(() -> callback.onAdLoaded(ad));
    }
}
