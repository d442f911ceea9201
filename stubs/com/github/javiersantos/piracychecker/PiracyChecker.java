// Stand-in for the PiracyChecker library. Its check asks the licensing server through
// LibraryChecker, whose server side always refuses; a refused app shows a short message and the
// activity that asked closes.
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.github.javiersantos.licensing.LibraryChecker;
import com.github.javiersantos.piracychecker.enums.InstallerID;

public class PiracyChecker {
    private final Context context;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    // d(), f(), b(), g() and e(..) add checks of the app and its installer. Each ends in the same
    // refusal here, so they only keep the chain.
    public PiracyChecker d() {
        return this;
    }

    public PiracyChecker f() {
        return this;
    }

    public PiracyChecker b() {
        return this;
    }

    public PiracyChecker e(InstallerID... installers) {
        return this;
    }

    public PiracyChecker g() {
        return this;
    }

    /** Starts the check. */
    public void h() {
        new LibraryChecker(this::doNotAllow).checkAccess();
    }

    private void doNotAllow() {
        Toast.makeText(context, "This app is not licensed", Toast.LENGTH_LONG).show();
        if (context instanceof Activity) ((Activity) context).finish();
    }
}
