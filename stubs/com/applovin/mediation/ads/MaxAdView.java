// Stand-in for the AppLovin MAX ad SDK (see AppLovinSdk): a banner or MREC that shows "Ad".
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends TextView implements MaxAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds, unlike the SDK's loadAd, which may instead call onAdLoadFailed.
     */
    public void loadAd() {
        setText("Ad");
        AppLovinSdk.post(() -> listener.onAdLoaded(this));
    }

    public void destroy() {
    }
}
