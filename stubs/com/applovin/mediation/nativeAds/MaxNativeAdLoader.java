// Stand-in for the AppLovin MAX ad SDK (see AppLovinSdk).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds, unlike the SDK, whose loads can fail through onNativeAdLoadFailed.
     */
    public void loadAd() {
        MaxNativeAdView view = new MaxNativeAdView(context);
        AppLovinSdk.post(() -> listener.onNativeAdLoaded(view, () -> adUnitId));
    }
}
