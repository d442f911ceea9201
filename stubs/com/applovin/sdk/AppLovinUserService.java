// Stand-in for the AppLovin MAX ad SDK (see AppLovinSdk): the consent dialog is dismissed at once.
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinUserService {
    public void showConsentDialog(Activity activity, OnConsentDialogDismissListener listener) {
        AppLovinSdk.post(listener::onDismiss);
    }

    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
