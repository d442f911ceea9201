/*
 * Binder base for a listener that receives license check results under the descriptor
 * com.android.vending.licensing.ILicenseResultListener. For code 1, onTransact reads an int and
 * two strings in that order and passes them to verifyLicense, so a subclass must also be a
 * LibraryChecker.ResultListener or the cast throws ClassCastException.
 */
package licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.github.javiersantos.licensing.LibraryChecker;

public abstract class LicenseResultListenerStub extends Binder implements IInterface {
    public LicenseResultListenerStub() {
        attachInterface(this, "com.android.vending.licensing.ILicenseResultListener");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface("com.android.vending.licensing.ILicenseResultListener");
            LibraryChecker.ResultListener resultListener = (LibraryChecker.ResultListener) this;
            resultListener.verifyLicense(data.readInt(), data.readString(), data.readString());
            return true;
        } else if (code != 1598968902) {
            return super.onTransact(code, data, reply, flags);
        } else {
            reply.writeString("com.android.vending.licensing.ILicenseResultListener");
            return true;
        }
    }
}
