package com.galretra.development;

/**
 * App-wide state of the full-screen ads: whether one may still be shown, whether the splash or an
 * ad is on screen, and the return ad under Unity.
 */
public final class AppOpenAdManager {
    public static boolean canShowAd = true;
    public static boolean isSplashShowing, isShowingAd, showReturnAd;
    public static int openAdCounter;
}
