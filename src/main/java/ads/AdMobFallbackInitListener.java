package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs the end of the AdMob start-up that backs Unity. */
public final class AdMobFallbackInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        System.out.println("ADMOB_CEK Fallback initial completed");
    }
}
