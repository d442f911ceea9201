package ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.MainActivity;

/** The AppLovin home banner goes into the home ad area; without one the area is hidden. */
public final class AppLovinBannerListener implements MaxAdViewAdListener {
    public final MainActivity activity;

    public AppLovinBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        MainActivity.adContainer.removeAllViews();
        MainActivity.adContainer.addView(activity.appLovinBanner);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        MainActivity.adHomeLayout.setVisibility(View.GONE);
    }
}
