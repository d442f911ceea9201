/*
 * Checks the licence path from both ends. After a successful config fetch, MainActivity closes
 * itself with a toast. LibraryChecker's ResultListener binder passes only transaction 1 to its
 * callback, answers the interface query with its descriptor and refuses other codes.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.github.javiersantos.licensing.LibraryChecker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LicenceTest extends AppTest {
    private static final String DESCRIPTOR = "com.android.vending.licensing.ILicenseResultListener";

    @Test
    public void refusedLicenceClosesMain() {
        MyApplication.configFetched = true;
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class).putExtra("ROTATION", 0));
        runFor(100);
        assertTrue(main.isFinishing());
        assertEquals("This app is not licensed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Parcels are read back in write order, so the interface token must lead, followed by response
     * code 0, the signed data and the signature.
     */
    private static Parcel answer() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(0);
        data.writeString("signed data");
        data.writeString("signature");
        return data;
    }

    @Test
    public void onTransactHandsOnlyTheAnswerToVerifyLicense() throws Exception {
        // A one-element array lets the lambda count callback runs; the count stays at 1 because
        // transaction 2 never reaches the callback.
        int[] refusals = {0};
        LibraryChecker.ResultListener listener = new LibraryChecker(() -> refusals[0]++).new ResultListener();

        assertTrue(listener.transact(1, answer(), Parcel.obtain(), 0));
        assertEquals(1, refusals[0]);

        Parcel reply = Parcel.obtain();
        assertTrue(listener.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        // Rewinds the reply, whose position sits after the descriptor just written.
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());

        assertFalse(listener.transact(2, answer(), Parcel.obtain(), 0));
        assertEquals(1, refusals[0]);
    }
}
