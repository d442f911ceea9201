package com.galretra.development;

import ads.BannerSizeHelper;

/**
 * The home banner after the screen turned since the splash: the container's width is not yet the
 * new one, so the banner takes the screen's width.
 */
public class MainActivity$RotatedBannerLoader extends MainActivity$BannerLoader {
    public MainActivity$RotatedBannerLoader(BannerSizeHelper bannerSize) {
        super(bannerSize);
    }

    @Override
    public int widthPixels() {
        return 0;
    }
}
