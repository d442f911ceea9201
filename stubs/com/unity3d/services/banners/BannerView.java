// Stand-in for Unity Ads (see UnityAds): a banner is a plain view that shows "Ad".
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

/**
 * Ignores placement and size, load always succeeds and destroy is empty, whereas Unity fetches a
 * real ad that can fail.
 */
public class BannerView extends TextView {
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        setText("Ad");
        UnityAds.post(() -> {
            if (listener != null) listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
    }

    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo error);

        void onBannerClick(BannerView view);

        void onBannerLeftApplication(BannerView view);
    }
}
