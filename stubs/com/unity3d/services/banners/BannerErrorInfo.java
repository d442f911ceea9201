// Stand-in for Unity Ads (see UnityAds).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;
}
