// Stand-in for the PiracyChecker library (see PiracyChecker): b(context) gives the app's signing
// certificates as Base64 SHA-1 fingerprints.
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class LibraryUtilsKt {
    public static String[] b(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) return new String[0];
            String[] fingerprints = new String[signatures.length];
            for (int i = 0; i < signatures.length; i++) {
                byte[] sha1 = MessageDigest.getInstance("SHA").digest(signatures[i].toByteArray());
                fingerprints[i] = Base64.encodeToString(sha1, Base64.NO_WRAP);
            }
            return fingerprints;
        } catch (Exception e) {
            return new String[0];
        }
    }
}
