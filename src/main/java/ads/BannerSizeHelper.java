package ads;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/** The adaptive size of the AdMob home banner. */
public final class BannerSizeHelper {
    public final Context context;

    public BannerSizeHelper(Context context) {
        this.context = context;
    }

    /** The anchored banner for a width in pixels; 0 means the screen's width. */
    public AdSize forWidth(int widthPixels) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (widthPixels == 0) widthPixels = metrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (widthPixels / metrics.density));
    }
}
