// Stand-in for SafeDK's start-up hook: there is no SafeDK to start.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
