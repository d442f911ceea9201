// Stand-in for the StartApp ad SDK (see StartAppSDK): a full-screen ad; showing it only counts.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public static boolean splashDisabled;
    public int shown;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public void loadAd(AdEventListener listener) {
        StartAppSDK.post(() -> listener.onReceiveAd(this));
    }

    public boolean showAd() {
        shown++;
        return true;
    }
}
