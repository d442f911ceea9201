/*
 * Drives MainActivity through its grid, drawer, exit dialogs and back key. Most tests seed the
 * static MainActivity.nativeAdItems before launch, so the grid and its spans show known items. The
 * helpers open a screen as the splash leaves it, fire a drawer item and collect the intent it
 * started, and step the clock until the drawer's animation ends. Static fields on MyApplication,
 * AppOpenAdManager and MainActivity are set directly to reach the exit and retry branches.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.oman27.desainkamaranak.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ads.AssetItem;

public class MainScreenTest extends AppTest {
    /**
     * Shared by the seeded wallpapers, so its shown count tells whether tapping a picture
     * displayed the interstitial.
     */
    private final StartAppAd interstitial = new StartAppAd(app);

    /**
     * MainActivity with two wallpapers and a native ad, as the splash leaves them, after a first
     * fetch that failed: the licence check, which follows a successful one, is LicenceTest's.
     */
    private MainActivity open(boolean extras) {
        MyApplication.configFetched = false;
        MainActivity.nativeAdItems.add(new AssetItem("Kamar Biru", "kamar-biru.jpg", interstitial));
        MainActivity.nativeAdItems.add(new AssetItem("Kamar Pink", "kamar-pink.jpg", interstitial));
        MainActivity.nativeAdItems.add(new NativeAdDetails("Ad 1"));
        Intent intent = new Intent(app, MainActivity.class);
        // Without the ROTATION extra the back key simply finishes the activity; with it, back
        // closes the drawer or opens an exit dialog, as backPress shows.
        if (extras) intent.putExtra("ROTATION", 0);
        return launch(MainActivity.class, intent);
    }

    /**
     * Calls the drawer handler directly and pops the next started intent, so an item that starts
     * nothing gives null.
     */
    private Intent select(MainActivity main, int id) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lets the drawer's slide run to its end, as the frames would. */
    private static void settle(DrawerLayout drawer) {
        // Twenty 50 ms steps give one second of clock, and computeScroll pulls the scroller's
        // current position onto the drawer after each step.
        for (int i = 0; i < 20; i++) {
            runFor(50);
            drawer.computeScroll();
        }
    }

    @Test
    public void opensWithTheSplashItems() {
        // Launches with the intent the splash started, so the grid holds what the splash loaded
        // rather than seeded items.
        MainActivity main = launch(MainActivity.class, shadowOf(splash(9000)).getNextStartedActivity());
        assertEquals("Desain Kamar Anak", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        GridLayoutManager grid = (GridLayoutManager) main.recyclerView.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        for (int i = 0; i < MainActivity.nativeAdItems.size(); i++) {
            // A wallpaper takes one of the two columns while an ad takes both, giving the ad a row
            // of its own.
            int span = MainActivity.nativeAdItems.get(i) instanceof AssetItem ? 1 : 2;
            assertEquals(span, grid.getSpanSizeLookup().getSpanSize(i));
        }
        assertEquals("Kamar Biru", ((TextView) main.recyclerView.getChildAt(0).findViewById(R.id.asset_name)).getText());
        // Startup also puts a banner in the static ad container, creates the notification channel
        // and logs a topic subscription.
        assertTrue(MainActivity.adContainer.getChildAt(0) instanceof Banner);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("default_channel"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("Subscribed to topic com.oman27.desainkamaranak_all")));
    }

    @Test
    public void tappingAPictureShowsTheAdAndOpensItFullSize() {
        MainActivity main = open(false);
        // Child 1 is Kamar Pink, so the viewer's data is the wallpaper base URL plus
        // kamar-pink.jpg, and the shared interstitial shows once.
        main.recyclerView.getChildAt(1).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(MyApplication.wallpapersBaseUrl + "kamar-pink.jpg", viewer.getDataString());
        assertEquals(1, interstitial.shown);
        // Launching the viewer with that intent checks that PictureActivity can start from it.
        launch(PictureActivity.class, viewer);
    }

    @Test
    public void drawerItems() {
        MainActivity main = open(false);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer counts as open at once; nav_home closes it with
        // animation, hence settle before the check.
        drawer.openDrawer(GravityCompat.START, false);
        select(main, R.id.nav_home);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(AppsActivity.class.getName(), select(main, R.id.nav_more_apps).getComponent().getClassName());
        Intent rate = select(main, R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.oman27.desainkamaranak", rate.getDataString());
        Intent share = select(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Desain Kamar Anak\nhttp://play.google.com/store/apps/details?id=com.oman27.desainkamaranak"));
        // The two exit items start nothing: nav_exit shows nativeDialog and nav_exit_clear shows
        // exitDialog.
        select(main, R.id.nav_exit);
        assertTrue(main.nativeDialog.isShowing());
        select(main, R.id.nav_exit_clear);
        assertTrue(main.exitDialog.isShowing());
    }

    @Test
    public void nativeExitDialog() {
        MainActivity main = open(false);
        main.showExitDialog(false);
        RelativeLayout mrec = main.nativeDialog.findViewById(R.id.startAppMerc);
        // The dialog hosts the activity's own startAppMrec view rather than a new one.
        assertSame(main.startAppMrec, mrec.getChildAt(0));
        main.nativeDialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=com.oman27.desainkamaranak", shadowOf(main).getNextStartedActivity().getDataString());
        main.nativeDialog.findViewById(R.id.cancel).performClick();
        assertFalse(main.nativeDialog.isShowing());
        assertFalse(main.isFinishing());

        // Nonzero counters make the reset on exit visible: both return to 0 and the item list
        // empties.
        MyApplication.adLoadCounter = 3;
        AppOpenAdManager.openAdCounter = 2;
        main.showExitDialog(false);
        main.nativeDialog.findViewById(R.id.btn_exit).performClick();
        assertEquals(0, MyApplication.adLoadCounter);
        assertEquals(0, AppOpenAdManager.openAdCounter);
        assertTrue(MainActivity.nativeAdItems.isEmpty());
        assertTrue(main.isFinishing());

        // With ads blocked the exit dialog still opens, but its MREC container stays empty.
        MyApplication.adsBlocked = true;
        MainActivity blocked = open(false);
        select(blocked, R.id.nav_exit);
        assertTrue(blocked.nativeDialog.isShowing());
        assertEquals(0, ((RelativeLayout) blocked.nativeDialog.findViewById(R.id.startAppMerc)).getChildCount());
    }

    @Test
    public void pausePastTheRetryLimitDropsTheAdMobNatives() {
        MyApplication.adNetwork = "admob";
        // Six items in order: Kamar Biru, two AdMob natives, then Kamar Pink, Kamar Hijau and
        // Kamar Kuning.
        MainActivity.nativeAdItems.add(new AssetItem("Kamar Biru", "kamar-biru.jpg", null));
        MainActivity.nativeAdItems.add(new NativeAd("Ad 1"));
        MainActivity.nativeAdItems.add(new NativeAd("Ad 2"));
        for (String name : new String[]{"Kamar Pink", "Kamar Hijau", "Kamar Kuning"}) {
            MainActivity.nativeAdItems.add(new AssetItem(name, name + ".jpg", null));
        }
        // Built through a controller rather than launch, so the test can pause it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        runFor(100);
        // At maxAdRetries the pause drops both natives. The 6 items become 4, Kamar Kuning moves
        // from index 5 to 3, and the native layout is hidden.
        MyApplication.adLoadCounter = MyApplication.maxAdRetries;
        main.pause();
        runFor(100);
        assertEquals(4, MainActivity.nativeAdItems.size());
        assertEquals(4, main.get().recyclerView.getChildCount());
        assertEquals("Kamar Kuning", ((TextView) main.get().recyclerView.getChildAt(3).findViewById(R.id.asset_name)).getText());
        assertEquals(View.GONE, MainActivity.adHomeLayout.getVisibility());
    }

    @Test
    public void clearDataDialog() {
        MainActivity main = open(false);
        // A nonzero counter shows that the clear-data exit resets it too.
        MyApplication.adLoadCounter = 3;
        main.showExitDialog(true);
        main.exitDialog.findViewById(R.id.cancel).performClick();
        assertFalse(main.exitDialog.isShowing());
        // Cancel only dismisses, so the dialog can be shown again and confirmed.
        main.showExitDialog(true);
        main.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertEquals(0, MyApplication.adLoadCounter);
        assertTrue(MainActivity.nativeAdItems.isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPress() {
        MainActivity plain = open(false);
        // No ROTATION extra, so back finishes straight away.
        plain.onBackPressed();
        assertTrue(plain.isFinishing());

        MainActivity started = open(true);
        DrawerLayout drawer = started.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and neither dialog appears.
        started.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(started.nativeDialog.isShowing() || started.exitDialog.isShowing());
        started.onBackPressed();
        assertTrue(started.nativeDialog.isShowing());
        started.nativeDialog.dismiss();
        // Once consentGranted is true, the same back press opens exitDialog instead of
        // nativeDialog, and the activity keeps running.
        MyApplication.consentGranted = true;
        started.onBackPressed();
        assertTrue(started.exitDialog.isShowing());
        assertFalse(started.isFinishing());
    }
}
