package ads;

/**
 * One wallpaper of the remote config's asset_list, with the interstitial (an AdMob InterstitialAd
 * or a StartAppAd, or null) to show when it is opened.
 */
public final class AssetItem {
    public final String name;
    public final String photo;
    public final Object ad;

    public AssetItem(String name, String photo, Object ad) {
        this.name = name;
        this.photo = photo;
        this.ad = ad;
    }
}
