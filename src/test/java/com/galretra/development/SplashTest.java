/*
 * Runs SplashActivity against the sample remote config and broken variants of it, chosen through
 * the remoteconfig.file property. Each case checks what the splash leaves behind: the intent to
 * MainActivity, the static item list and MyApplication's fields, or else an error text with
 * nothing started. Smaller tests call the countdown, the hex formatter and the AppLovin slot
 * placement directly on a splash.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import ads.AssetItem;
import ads.SplashCountdownTimer;

public class SplashTest extends AppTest {

    @Test
    public void sampleConfigFillsTheGridAndStartsMain() {
        // After a successful run the splash finishes itself and sets configFetched, the flag that
        // LicenceTest sets by hand to reach the licence check.
        SplashActivity splash = splash(9000);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.hasExtra("ROTATION"));
        assertTrue(splash.isFinishing());
        assertTrue(MyApplication.configFetched);
        assertEquals(1, switchFetches.size());
        int assets = 0, natives = 0;
        // Every wallpaper must carry a StartAppAd, and the natives must number nativeRetryLimit;
        // the sample yields 6 wallpapers.
        for (Object item : MainActivity.nativeAdItems) {
            if (item instanceof AssetItem) {
                assets++;
                assertTrue(((AssetItem) item).ad instanceof StartAppAd);
            }
            if (item instanceof NativeAdDetails) natives++;
        }
        assertEquals(6, assets);
        assertEquals(MyApplication.nativeRetryLimit, natives);
        assertEquals("Desain Kamar Anak", MyApplication.appName);
        assertEquals("http://wallpaper-host.example/man/wallpapers/kamar/", MyApplication.wallpapersBaseUrl);
    }

    @Test
    public void leavingTheSplashStartsNothingLater() {
        // Built by hand so the test can press back and tear the activity down part way through;
        // 20000 ms more of clock must still start nothing.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        runFor(1500);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        runFor(20000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void configErrorsStayOnTheMessage() throws Exception {
        // A config file that does not exist, and one whose json_assets holds only app_name, both
        // end on the same error text with nothing started.
        System.setProperty("remoteconfig.file", "no-such-file.json");
        SplashActivity failed = splash(20000);
        assertEquals("Loading data error\nPlease restart \nOr clear data this app", failed.loadingText.getText().toString());
        assertNull(shadowOf(failed).getNextStartedActivity());

        File noApps = File.createTempFile("config", ".json");
        Files.writeString(noApps.toPath(), "{\"json_assets\": {\"app_name\": \"A\"}}");
        System.setProperty("remoteconfig.file", noApps.getPath());
        SplashActivity withoutApps = splash(20000);
        assertEquals("Loading data error\nPlease restart \nOr clear data this app", withoutApps.loadingText.getText().toString());
        assertNull(shadowOf(withoutApps).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNoInternet() {
        // A null active network counts as offline: the text changes and the no-internet image
        // shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = splash(20000);
        assertEquals("No Internet Connection", splash.loadingText.getText().toString());
        assertEquals(View.VISIBLE, splash.noInternetImage.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void suspendedAppRedirectsAndRequestsNoAds() throws Exception {
        File config = File.createTempFile("config", ".json");
        // Copies the sample config with only is_app_suspended flipped, so suspension is the one
        // difference from the passing run.
        Files.writeString(config.toPath(), new String(Files.readAllBytes(new File("stubs/remote-config.json").toPath()))
                .replace("\"is_app_suspended\": false", "\"is_app_suspended\": true"));
        System.setProperty("remoteconfig.file", config.getPath());
        SplashActivity splash = splash(20000);
        Intent redirect = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=oman27", redirect.getDataString());
        assertTrue(splash.isFinishing());
        // A suspended app gets no StartApp ad object and no items, and the redirect is the only
        // started intent.
        assertNull(splash.startAppAd);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(MainActivity.nativeAdItems.isEmpty());
    }

    @Test
    public void countdownCapsProgress() {
        SplashActivity splash = splash(0);
        // Progress lives on the splash, so each new timer picks up where the last one stopped: 46,
        // then 78, then 96, which also becomes the text.
        new SplashCountdownTimer(splash, true).onTick(1300);
        assertEquals(46, splash.progress);
        new SplashCountdownTimer(splash, true).onTick(0);
        assertEquals(78, splash.progress);
        new SplashCountdownTimer(splash, false).onTick(0);
        assertEquals(96, splash.progress);
        assertEquals("96", splash.loadingText.getText().toString());
    }

    @Test
    public void toHexStringPadsToTwoDigits() {
        // The output is at least two upper-case hex digits: 5 pads to 05, negatives give 00, and
        // 256 keeps all three digits.
        assertEquals("D9", SplashActivity.toHexString(217));
        assertEquals("05", SplashActivity.toHexString(5));
        assertEquals("00", SplashActivity.toHexString(0));
        assertEquals("00", SplashActivity.toHexString(-3));
        assertEquals("100", SplashActivity.toHexString(256));
    }

    @Test
    public void appLovinSlotsSpreadOverTheWallpapers() {
        SplashActivity splash = splash(0);
        // adNetwork is static, so the finally block restores startapp for the tests that follow.
        MyApplication.adNetwork = "applovin";
        try {
            MyApplication.bannerRetryLimit = 3;
            // With 20 wallpapers and 3 slots, ads land at indices 6, 11 and 16, each label naming
            // its index, and the list grows to 23.
            for (int i = 0; i < 20; i++) MainActivity.nativeAdItems.add(new AssetItem("w" + i, "w" + i + ".jpg", null));
            splash.loadNativeAds();
            assertEquals("Native Applovin 6", MainActivity.nativeAdItems.get(6));
            assertEquals("Native Applovin 11", MainActivity.nativeAdItems.get(11));
            assertEquals("Native Applovin 16", MainActivity.nativeAdItems.get(16));
            assertEquals(23, MainActivity.nativeAdItems.size());

            // Cutting the list back to 20 entries and rerunning with one slot puts a single ad at
            // index 10. With no slots nothing is added, and the size stays 21.
            MainActivity.nativeAdItems.subList(20, 23).clear();
            MyApplication.bannerRetryLimit = 1;
            splash.loadNativeAds();
            assertEquals("Native Applovin 10", MainActivity.nativeAdItems.get(10));

            MyApplication.bannerRetryLimit = 0;
            splash.loadNativeAds();
            assertEquals(21, MainActivity.nativeAdItems.size());
            assertFalse(MainActivity.nativeAdItems.contains("Native Applovin 0"));
        } finally {
            MyApplication.adNetwork = "startapp";
        }
    }
}
