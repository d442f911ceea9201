package ads;

import com.galretra.development.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Consent information could not be updated: the splash goes on to its ads all the same. */
public final class ConsentInfoFailure implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInfoFailure(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        System.out.println("CONSENT FAILED : " + error.getMessage());
        SplashActivity.adsRequestInformation(activity);
    }
}
