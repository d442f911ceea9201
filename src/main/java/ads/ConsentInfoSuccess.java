package ads;

import com.galretra.development.SplashActivity;
import com.google.android.ump.ConsentInformation;

/** Consent information is up to date: the splash goes on to its ads. */
public final class ConsentInfoSuccess implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public ConsentInfoSuccess(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity.adsRequestInformation(activity);
    }
}
