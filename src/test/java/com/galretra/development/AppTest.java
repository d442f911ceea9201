package com.galretra.development;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the app as Robolectric starts it, with the static state of a new process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    public final List<Runnable> switchFetches = new ArrayList<>();

    @Before
    public void newProcess() {
        // The switch fetch that the launch starts is kept here; a test that wants it runs it.
        ShadowPausedAsyncTask.overrideExecutor(switchFetches::add);
        System.setProperty("remoteconfig.file", "stubs/remote-config.json");
        MainActivity.nativeAdItems.clear();
        MainActivity.cachedAdItems.clear();
        MyApplication.adsBlocked = MyApplication.appSuspended = MyApplication.configFetched = false;
        MyApplication.remoteConfigReady = MyApplication.consentGranted = false;
        MyApplication.adLoadCounter = 0;
    }

    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the splash as the launcher starts it, for the given time. */
    public SplashActivity splash(long millis) {
        SplashActivity splash = launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        runFor(millis);
        return splash;
    }
}
