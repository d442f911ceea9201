// Stand-in for the Play licensing client in PiracyChecker. The licensing server can't be had; its
// stand-in always refuses (NOT_LICENSED), and the answer reaches ResultListener as binder
// transaction 1, through the app's licensing.LicenseResultListenerStub. With no key, no answer can
// be verified, so ResultListener refuses whatever arrives.
package com.github.javiersantos.licensing;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import licensing.LicenseResultListenerStub;

public class LibraryChecker {
    public static final int NOT_LICENSED = 0x1;
    private final Runnable onRefused;

    public LibraryChecker(Runnable onRefused) {
        this.onRefused = onRefused;
    }

    public void checkAccess() {
        ResultListener listener = new ResultListener();
        new Handler(Looper.getMainLooper()).post(() -> {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.android.vending.licensing.ILicenseResultListener");
                data.writeInt(NOT_LICENSED);
                data.writeString(null);
                data.writeString(null);
                listener.transact(1, data, reply, 0);
            } catch (RemoteException e) {
                onRefused.run();
            } finally {
                data.recycle();
                reply.recycle();
            }
        });
    }

    public class ResultListener extends LicenseResultListenerStub {
        public void verifyLicense(int responseCode, String signedData, String signature) {
            onRefused.run();
        }
    }
}
