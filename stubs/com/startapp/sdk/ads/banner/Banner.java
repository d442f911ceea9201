// Stand-in for the StartApp ad SDK (see StartAppSDK): a banner is a plain view that shows "Ad".
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends TextView {
    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        setText("Ad");
        StartAppSDK.post(() -> listener.onReceiveAd(this));
    }
}
