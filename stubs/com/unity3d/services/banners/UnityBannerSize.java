// Stand-in for Unity Ads (see UnityAds).
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    public final int width, height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The standard banner, 320 x 50 dp. */
    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize(320, 50);
    }
}
