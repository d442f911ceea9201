package com.galretra.development;

import com.google.android.gms.ads.AdRequest;

import ads.BannerSizeHelper;

/** Loads the AdMob home banner into MainActivity.adContainer, sized to the container's width. */
public class MainActivity$BannerLoader implements Runnable {
    public final BannerSizeHelper bannerSize;

    public MainActivity$BannerLoader(BannerSizeHelper bannerSize) {
        this.bannerSize = bannerSize;
    }

    public int widthPixels() {
        return MainActivity.adContainer.getWidth();
    }

    @Override
    public void run() {
        MainActivity.adView.setAdUnitId(MyApplication.bannerHomeAdId);
        MainActivity.adView.setAdSize(bannerSize.forWidth(widthPixels()));
        MainActivity.adContainer.removeAllViews();
        MainActivity.adContainer.addView(MainActivity.adView);
        MainActivity.adView.loadAd(new AdRequest.Builder().build());
    }
}
