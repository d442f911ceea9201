// Stand-in for Google's User Messaging Platform (consent): zzd.a(context).b() is the consent
// information of the app.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zzd {
    private static final zzk information = new zzk();

    public static zzd a(Context context) {
        return new zzd();
    }

    public zzk b() {
        return information;
    }
}
