/*
 * Answers the AdMob initialisation callback by printing one tagged line to standard output. The
 * status it receives is never inspected.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs the end of AdMob's start-up. */
public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        System.out.println("ADMOB_CEK Initial completed");
    }
}
