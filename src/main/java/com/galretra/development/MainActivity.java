/*
 * Runs the app's home screen: a two-column grid backed by a shared item list, a navigation drawer,
 * and a home banner from the network named by MyApplication's adNetwork. onCreate sets up the
 * toolbar, drawer, notification channel and topic. With an active network it starts that network's
 * banner, plus an MREC for startapp and applovin, then builds the two exit dialogs and requests
 * review info. Static fields hold the display, banner container, item lists and AdMob view, so the
 * nested Runnables and clearNativeAds can reach them without an instance. Back presses and drawer
 * items open the exit dialogs, onPause clears spent native ads, and onResume may show a Unity
 * return interstitial.
 */
package com.galretra.development;

import static com.galretra.development.AppOpenAdManager.isShowingAd;
import static com.galretra.development.AppOpenAdManager.openAdCounter;
import static com.galretra.development.AppOpenAdManager.showReturnAd;
import static com.galretra.development.MyApplication.adLoadCounter;
import static com.galretra.development.MyApplication.adMobFallbackEnabled;
import static com.galretra.development.MyApplication.adNetwork;
import static com.galretra.development.MyApplication.adsBlocked;
import static com.galretra.development.MyApplication.appName;
import static com.galretra.development.MyApplication.applovinBannerHomeId;
import static com.galretra.development.MyApplication.applovinRectangleId;
import static com.galretra.development.MyApplication.configFetched;
import static com.galretra.development.MyApplication.consentGranted;
import static com.galretra.development.MyApplication.maxAdRetries;
import static com.galretra.development.MyApplication.appSuspended;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.zzd;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oman27.desainkamaranak.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

import ads.AppLovinBannerListener;
import ads.AppLovinMrecListener;
import ads.AppLovinNativeLoader;
import ads.BannerSizeHelper;
import ads.GridSpanSizeLookup;
import ads.MainAdapter;
import ads.ReviewCompleteListener;
import ads.ReviewFailureListener;
import ads.StartAppBannerListener;
import ads.UnityReturnLoadListener;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set on each onCreate and compared in loadAdmobBanner with the rotation passed in the launch
     * extras.
     */
    public static Display display;
    /**
     * Static so BannerLoader and clearNativeAds can reach it; each onCreate replaces it with the
     * new layout's view, and every banner load empties it before adding its own view.
     */
    public static FrameLayout adContainer;
    /**
     * Row holding the banner container; hidden when the network name is unknown or ads are
     * blocked, and by clearNativeAds.
     */
    public static LinearLayout adHomeLayout;

    /**
     * rotation is the screen rotation from the launch extras, 0 when absent; retryCount counts
     * failed Unity banner loads over this activity's life; nativePosition is the last grid index
     * that matched an AppLovin native slot.
     */
    public int rotation, retryCount,nativePosition;
    /**
     * showExitDialog puts appLovinMrec into the exit dialog only while this is true; it starts
     * false.
     */
    public boolean nativeReady = false;
    /**
     * The application object, used in onResume to record this activity as the current one.
     */
    public MyApplication app;

    // Native Layout
    public static AdView adView;
    /**
     * Built in onCreate: nativeDialog is the plain exit dialog with an ad slot, exitDialog the
     * exit-and-clear one. showExitDialog needs both to exist.
     */
    public Dialog nativeDialog, exitDialog;
    public RecyclerView recyclerView;
    /**
     * Items the grid adapter shows, mixing NativeAd objects with other entries. Static, so the
     * list outlives this activity until an exit button clears it.
     */
    public static ArrayList nativeAdItems = new ArrayList<>();
    /**
     * Cleared here only by the exit buttons, together with nativeAdItems.
     */
    public static ArrayList cachedAdItems = new ArrayList<>();
    /**
     * Wraps nativeAdItems itself, so removals from that list show up after a notify call.
     */
    public MainAdapter adapter;

    //StartApp
    public Banner startAppBanner;
    /**
     * Created in onCreate only for startapp; showExitDialog places it in the plain dialog.
     */
    public Mrec startAppMrec;

    //AppLovin
    public MaxAdView appLovinBanner, appLovinMrec;

    // UnityAds
    public BannerView unityBanner;
    public CountDownTimer unityRetryTimer;

    //InApp Review
    public zzd reviewManager;
    public ReviewInfo reviewInfo;

    /**
     * Does nothing until adLoadCounter has reached maxAdRetries: with a limit of 3, a counter of 2
     * leaves everything in place and 3 clears. It then drops only the NativeAd entries and keeps
     * every other item. It nulls adView so onPause, onResume and onDestroy skip it, empties the
     * banner container and hides the ad row. Callers must notify the adapter afterwards, as
     * onPause does.
     */
    public static void clearNativeAds(){
        if(maxAdRetries<=adLoadCounter) {
            if (nativeAdItems != null){
                // Walking backwards keeps a removal from skipping the item that follows it.
                for(int i = nativeAdItems.size() - 1; i >= 0; i--){
                    if (nativeAdItems.get(i) instanceof NativeAd){
                        nativeAdItems.remove(i);
                    }
                }
            }
            if (adContainer != null) {
                adView = null;
                adContainer.removeAllViews();
            }

            adHomeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                break;
            case R.id.nav_more_apps:
                startActivity(new Intent(MainActivity.this, AppsActivity.class));
                break;
            case R.id.nav_rate:
                // The market scheme opens the store app; if no activity handles it, the catch
                // opens the same page over http in whatever handles web links.
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task instead of on top of this one.
                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateAppIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.nav_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The text carries the app name from resources and a web store link built from
                // this package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Now !!!" + "\n" + getString(R.string.app_name) + "\n" + "http://play.google.com/store/apps/details?id="
                        + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Link"));
                break;
            case R.id.nav_exit:
                showExitDialog(false);
                item.setChecked(false);
                break;
            case R.id.nav_exit_clear:
                showExitDialog(true);
                item.setChecked(false);
                break;
        }

        DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Picks the loader by comparing the rotation handed over in the extras with the current one.
     * For example, extras 0 with the display now at 1 means the screen turned, so
     * RotatedBannerLoader is used. Either loader runs later on the UI thread through the
     * container's post. Relies on the adView created in onCreate, and is also reached as the Unity
     * fallback.
     */
    public void loadAdmobBanner(){
        BannerSizeHelper bannerSize = new BannerSizeHelper(getBaseContext());
        if (rotation != display.getRotation()) {
            adContainer.post(new RotatedBannerLoader(bannerSize));
        } else {
            adContainer.post(new BannerLoader(bannerSize));
        }
    }

    /**
     * Builds a new BannerView for the Banner_Home placement on each call, so every retry replaces
     * unityBanner and onDestroy destroys only the latest.
     */
    public void loadUnityBanner() {
        unityBanner = new BannerView(this, "Banner_Home", UnityBannerSize.getDynamicSize(this));
        unityBanner.load();
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // The container is switched to wrap its content so the dynamically sized Unity
                // banner sits centered in the row.
                ViewGroup.LayoutParams params = adContainer.getLayoutParams();
                params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                adContainer.setLayoutParams(params);
                bannerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                if (adContainer != null) {
                    // The container is emptied before the banner goes in, so a view from an
                    // earlier load is replaced rather than stacked.
                    adHomeLayout.setBackgroundColor(Color.WHITE);
                    adContainer.removeAllViews();
                    adContainer.addView(bannerView);
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                System.out.println("UNITY_CEK BANNER : " + errorInfo.errorMessage);
                // Waits 3000 ms before acting. The 1000 ms ticks are ignored.
                // Kept so that onDestroy can cancel a retry still waiting.
                unityRetryTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // Retry Unity once, then fall back to AdMob
                        if (adNetwork.equals("unity") && adMobFallbackEnabled) {
                            // Trace with the fallback on: the first failure makes retryCount 1,
                            // below 2, so Unity loads again. A second failure makes it 2 and the
                            // AdMob banner loads instead, with no further Unity call from here.
                            retryCount++;
                            if (retryCount < 2) {
                                System.out.println("TRY_LOAD HOME UNITY "+retryCount);
                                loadUnityBanner();
                            }else {
                                System.out.println("TRY_LOAD HOME ADMOB "+retryCount);
                                loadAdmobBanner();
                            }
                        }else {
                            // Any other case, such as the fallback switched off, retries Unity
                            // every 3 seconds with no limit.
                            loadUnityBanner();
                        }
                    }
                }.start();
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
    }

    /**
     * clearData false shows nativeDialog, whose exit only closes the app; true shows exitDialog,
     * whose exit also wipes the app's stored data. Click listeners are set again on each call and
     * replace those from the previous call, so repeated calls do not stack handlers. The dialogs
     * must already exist, so onCreate must have finished.
     */
    public void showExitDialog(boolean clearData) {
        if (!clearData) {
            if(adNetwork.equals("startapp") && startAppMrec != null) {
                // startAppMrec exists only if onCreate saw a connection with "startapp" and ads
                // not blocked. Without it the slot keeps its layout state.
                RelativeLayout startAppMerc = nativeDialog.findViewById(R.id.startAppMerc);
                startAppMerc.setGravity(Gravity.CENTER_HORIZONTAL);
                startAppMerc.setVisibility(View.VISIBLE);
                // removeAllViews first detaches a view added by an earlier call. A view can have
                // only one parent, and addView would throw if the MREC were still attached.
                startAppMerc.removeAllViews();
                startAppMerc.addView(startAppMrec);

            }else if (adNetwork.equals("applovin")) {
                // For AppLovin the MREC goes into the slot only once nativeReady is set; until
                // then the slot keeps its layout state.
                if (nativeReady){
                RelativeLayout startAppMerc = nativeDialog.findViewById(R.id.startAppMerc);
                startAppMerc.setGravity(Gravity.CENTER_HORIZONTAL);
                startAppMerc.setVisibility(View.VISIBLE);
                startAppMerc.removeAllViews();
                startAppMerc.addView(appLovinMrec);}
            }
            // The rate button uses the same store-then-web fallback as the drawer's rate item.
            Button btn_rate = nativeDialog.findViewById(R.id.btn_rate);
                btn_rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(rateAppIntent);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    }
                });

            ImageView cancel_native = nativeDialog.findViewById(R.id.cancel);
                cancel_native.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nativeDialog.dismiss();
                    }
                });


            Button btn_exit = nativeDialog.findViewById(R.id.btn_exit);
                btn_exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets the shared counters and empties the static lists so a later
                        // launch in the same process starts from zero.
                        // MainActivity.super.onBackPressed calls the base class and skips this
                        // class's override, which would open a dialog again.
                        adLoadCounter = 0;
                        MainActivity.super.onBackPressed();
                        cachedAdItems.clear();
                        nativeAdItems.clear();
                        openAdCounter = 0;
                        nativeDialog.dismiss();
                        finish();
                    }
                });
            nativeDialog.show();
        } else {
            ImageView cancel = exitDialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });

            Button btn_exit = exitDialog.findViewById(R.id.btn_exit);
                btn_exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same reset as the plain exit, plus clearApplicationUserData, which
                        // erases the app's own data. The catch only prints the trace if that call
                        // throws.
                        adLoadCounter = 0;
                        MainActivity.super.onBackPressed();
                        try {
                            ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        cachedAdItems.clear();
                        nativeAdItems.clear();
                        openAdCounter = 0;
                        exitDialog.dismiss();
                        finish();
                    }
                });
            exitDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialogs are offered only when the activity was started with extras, as when a
        // ROTATION value is passed; without extras the default back handling runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // An open drawer is closed first, so only a later press reaches a dialog.
            if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                // When consentGranted is set, the exit-and-clear dialog is used; otherwise the
                // plain one with the ad slot.
                if (consentGranted){
                    showExitDialog(true);
                }else {
                    showExitDialog(false);
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(appName);
        setSupportActionBar(toolbar);

        app = (MyApplication) getApplicationContext();
        // Below API 30 the window manager's display is used. Newer releases ask the activity
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            //noinspection deprecation
            display = getWindowManager().getDefaultDisplay();
        } else {
            display = getDisplay();
        }

        adHomeLayout = findViewById(R.id.layoutAdHome);
        adContainer = findViewById(com.applovin.sdk.R.id.ad_view_container);

        // finish() only schedules the close; the rest of onCreate still runs for a suspended app.
        if(appSuspended){
            finish();
        }

        FirebaseMessaging.c().e();

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves the existing channel as it is, so
            // this can run on every launch.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }
        // The topic name is this package name, an underscore and a resource string, so builds with
        // different package names subscribe to different topics.
        String topic = getPackageName() + "_" + getString(R.string.topic_fcm);

        FirebaseMessaging.c().g(topic).addOnCompleteListener(new TopicCompleteListener())
                .addOnFailureListener(new TopicFailureListener());

        // The toggle links the toolbar's button to the drawer, and syncState sets the icon to
        // match whether the drawer is open.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A fresh AdView for each instance, stored statically for the Runnables; clearNativeAds
        // may null it later.
        adView = new AdView(this);
        adapter = new MainAdapter(this, nativeAdItems);
        // Stays 0 unless the extras give ROTATION, so without extras loadAdmobBanner treats any
        // nonzero display rotation as a turn.
        rotation = 0;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            rotation = extras.getInt("ROTATION", 0);

            String[] sha1 = LibraryUtilsKt.b(this);
            for(String s:sha1){
                Log.e("Signature",s);
            }

            if(configFetched) {
                PiracyChecker devPirate = new PiracyChecker(this);
                devPirate.d();
                devPirate.f();
                devPirate.b();
                devPirate.e(InstallerID.GOOGLE_PLAY, InstallerID.AMAZON_APP_STORE,InstallerID.GALAXY_APPS);
                devPirate.g();
                devPirate.h();
            }
        }

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Any active network counts, whether or not it reports being connected. With none, no ad
        // is requested and the ad row keeps its layout state.
        boolean isConnected = networkInfo != null;

        if(isConnected){
            // At most one branch runs for each network name, and each runs only while ads are not
            // blocked; an unknown name or blocked ads hide the ad row.
            if (adNetwork.equals("admob") && !adsBlocked) {
                loadAdmobBanner();
            }else if (adNetwork.equals("startapp") && !adsBlocked) {
                // The StartApp MREC is only loaded here and shown later in the plain exit dialog;
                // the banner's listener receives this activity.
                startAppMrec = new Mrec(this);

                startAppMrec.loadAd();

                startAppBanner = new Banner(this, new StartAppBannerListener(this));
                startAppBanner.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                startAppBanner.loadAd();
            }else if (adNetwork.equals("applovin") && !adsBlocked) {

                // Scans the shared list for string slots that name their own index. For example,
                // index 4 holding "Native Applovin 4" sets nativePosition to 4, starts a native
                // load for it and refreshes row 4. A string naming a different index is skipped.
                for (int i = 0; i < nativeAdItems.size(); i++) {
                    Object applovin = nativeAdItems.get(i);
                    if (nativeAdItems.get(i) instanceof String
                            && applovin.equals("Native Applovin "+i)) {
                        nativePosition = i;
                        System.out.println("CEK NATIVE POS : "+nativePosition);
                        new AppLovinNativeLoader(this,applovin,nativePosition);
                        adapter.notifyItemChanged(nativePosition);
                    }
                }

                appLovinBanner = new MaxAdView(applovinBannerHomeId, this);
                appLovinBanner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                appLovinBanner.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                appLovinBanner.setListener(new AppLovinBannerListener(this));
                appLovinBanner.loadAd();

                appLovinMrec = new MaxAdView(applovinRectangleId, MaxAdFormat.MREC, this);
                appLovinMrec.setListener(new AppLovinMrecListener(MainActivity.this));

                // The MREC gets a fixed 300 by 250 dp box, converted to pixels for this screen's
                // density.
                int width = AppLovinSdkUtils.dpToPx(this, 300);
                int height = AppLovinSdkUtils.dpToPx(this, 250);
                appLovinMrec.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                appLovinMrec.loadAd();

            }else if(adNetwork.equals("unity") && !adsBlocked){
                loadUnityBanner();
            } else {
                adHomeLayout.setVisibility(View.GONE);
            }
        }

        // Native Dialog
        nativeDialog = new Dialog(this);
        // With no title bar, the dialog layouts fill the whole window.
        nativeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nativeDialog.setContentView(R.layout.activity_dialog_native);
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.activity_dialog_exit_and_clear);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two columns; the span each position takes comes from GridSpanSizeLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //In App Review
        reviewManager = ReviewManagerFactory.a(this);
        Task<ReviewInfo> request = reviewManager.a();
        request.a(new ReviewCompleteListener(this));
        request.b(new ReviewFailureListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the banners and the MREC created here are destroyed. adView is null after
        // clearNativeAds has run.
        if (adView != null) {
            adView.destroy();
        }
        if (appLovinBanner != null) {
            appLovinBanner.destroy();
        }
        if (unityBanner != null){
            unityBanner.destroy();
        }
        // Cancelling a pending retry keeps onFinish from loading a banner for a destroyed
        // activity.
        if (unityRetryTimer != null) {
            unityRetryTimer.cancel();
        }
        if (appLovinMrec != null) {
            appLovinMrec.destroy();
        }
        // Resetting the shared counter makes the next instance's clearNativeAds wait for a fresh
        // run of loads.
        adLoadCounter = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The AdMob view is paused with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // For admob, native ads are dropped on leaving once the load counter has reached its
        // limit, and the grid is told to rebind because rows may have been removed.
        if (adNetwork.equals("admob")) {
            clearNativeAds();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this activity as the current one on the application object each time it comes to
        // the front.
        app.currentActivity = this;
        if (adView != null) {
            adView.resume();
        }

        // The Unity return interstitial is shown only when showReturnAd was set elsewhere. Every
        // outcome clears the flag, so the same ad is not shown again on the next resume.
        if(adNetwork.equals("unity")){
            if(showReturnAd){
                UnityAds.show(this, "Interstitial_Return", new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        System.out.println("UNITY_CEK : SHOW RETURN FAILED");
                        System.out.println("UNITY_CEK : " + error.toString() + " | " + placementId + " | " + message );
                        showReturnAd = false;
                        // A new load after a failed show, so an ad can be ready for the next
                        // return.
                        UnityAds.load("Interstitial_Return", new UnityReturnLoadListener(MainActivity.this));
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        System.out.println("UNITY_CEK : SHOW RETURN SUCCESS");
                        // isShowingAd stays true from the start of the ad until its completion
                        // callback.
                        isShowingAd = true;
                        showReturnAd = false;
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                        System.out.println("UNITY_CEK : HIDDEN RETURN");
                        isShowingAd = false;
                        showReturnAd = false;
                        // Reloads the placement after the ad closes, as on failure.
                        UnityAds.load("Interstitial_Return", new UnityReturnLoadListener(MainActivity.this));
                    }
                });
            }
        }
    }

    /** Loads the AdMob home banner into adContainer, sized to the container's width. */
    public static class BannerLoader implements Runnable {
        /**
         * Given by loadAdmobBanner; turns a pixel width into the AdMob ad size.
         */
        public final BannerSizeHelper bannerSize;

        public BannerLoader(BannerSizeHelper bannerSize) {
            this.bannerSize = bannerSize;
        }

        /**
         * The container's width in pixels when run executes; RotatedBannerLoader overrides it.
         */
        public int widthPixels() {
            return adContainer.getWidth();
        }

        @Override
        public void run() {
            // The unit id and size are set before the view is added and loaded, and the container
            // is emptied first so only this banner remains in it.
            adView.setAdUnitId(MyApplication.bannerHomeAdId);
            adView.setAdSize(bannerSize.forWidth(widthPixels()));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The home banner after the screen turned since the splash: the container's width is not yet
     * the new one, so the banner takes the screen's width.
     */
    public static class RotatedBannerLoader extends BannerLoader {
        public RotatedBannerLoader(BannerSizeHelper bannerSize) {
            super(bannerSize);
        }

        @Override
        public int widthPixels() {
            return 0;
        }
    }

    /** Logs the outcome of the notification topic subscription. */
    public static class TopicCompleteListener implements OnCompleteListener<Void> {
        @Override
        public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
            // onComplete fires on success and on failure alike, so both outcomes are logged here;
            // TopicFailureListener also logs the cause.
            Log.d("MainActivity", task.isSuccessful() ? "Topic subscribed" : "Topic subscription failed");
        }
    }

    /** Logs why the notification topic subscription failed. */
    public static class TopicFailureListener implements OnFailureListener {
        @Override
        public void onFailure(Exception e) {
            Log.e("MainActivity", "Topic subscription failed: " + e.getMessage());
        }
    }
}
