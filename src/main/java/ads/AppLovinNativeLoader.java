/*
 * Constructing it starts an AppLovin native load at once, with itself as the listener. When the
 * view arrives, it replaces the placeholder slot in the shared nativeAdItems list and tells the
 * activity's adapter that the position changed.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;

/** Loads an AppLovin native for one "Native Applovin N" slot and puts it in the slot's place. */
public final class AppLovinNativeLoader extends MaxNativeAdListener {
    public final MainActivity activity;
    public final Object slot;
    public final int position;

    public AppLovinNativeLoader(MainActivity activity, Object slot, int position) {
        this.activity = activity;
        this.slot = slot;
        this.position = position;
        MaxNativeAdLoader loader = new MaxNativeAdLoader(MyApplication.applovinNativeId, activity);
        loader.setNativeAdListener(this);
        loader.loadAd();
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        // The slot is checked by identity at its recorded position. If the list has shrunk, or an
        // insertion before it has shifted something else into that place, the view is dropped
        // rather than overwriting another item.
        if (position < MainActivity.nativeAdItems.size() && MainActivity.nativeAdItems.get(position) == slot) {
            MainActivity.nativeAdItems.set(position, view);
            activity.adapter.notifyItemChanged(position);
        }
    }
}
