package ads;

import android.view.View;

import com.galretra.development.MainActivity;
import com.startapp.sdk.ads.banner.BannerListener;

/** The StartApp home banner goes into the home ad area; without one the area is hidden. */
public final class StartAppBannerListener implements BannerListener {
    public final MainActivity activity;

    public StartAppBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(View banner) {
        MainActivity.adContainer.removeAllViews();
        MainActivity.adContainer.addView(banner);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        MainActivity.adHomeLayout.setVisibility(View.GONE);
    }
}
