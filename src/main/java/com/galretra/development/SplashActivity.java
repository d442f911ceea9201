/*
 * Runs the launch splash screen. onCreate checks connectivity, then polls until the application
 * reports that remote config is ready and starts a Firebase Remote Config fetch whose result goes
 * to ConfigFetchListener. adsRequestInformation picks an AdMob, StartApp or offline path from
 * MyApplication.adNetwork; these paths fill MainActivity.nativeAdItems through loadAssetList and
 * load native ads through loadNativeAds. Two CountDownTimers, progressTimer and then launchTimer,
 * share the progress field and the loading text, counting up to 97 and then 100 before
 * MainActivity starts with the display rotation. The ads callback classes receive this activity,
 * and onDestroy cancels its timers and posted callbacks.
 */
package com.galretra.development;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.oman27.desainkamaranak.R;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdsTimeoutRunnable;
import ads.AppOpenLoadCallback;
import ads.AssetItem;
import ads.ColorCycleRunnable;
import ads.ConfigFetchListener;
import ads.ConsentInfoFailure;
import ads.ConsentInfoSuccess;
import ads.InterstitialLoadFallback;
import ads.InterstitialLoadListener;
import ads.NativeAdCallback;
import ads.NativeAdLoadListener;
import ads.NativeAdLoader;
import ads.AdLoaderListener;
import ads.SplashCountdownTimer;
import ads.StartAppLoadListener;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set by launchTimer when its countdown ends, so other code can tell that the splash delay is
     * over.
     */
    public boolean mainReady = false;
    /**
     * When true, launchTimer's onFinish starts MainActivity only if resumedWaiting is also set. It
     * also lets progressTimer end early once native ads are loaded.
     */
    public boolean adsReady = false;
    public boolean resumedWaiting = false;
    /**
     * Carries delayedRunnable; onDestroy clears every callback and message on it.
     */
    public Handler handler = new Handler();

    public Handler adsHandler;
    public ColorCycleRunnable delayedRunnable;
    public AdsTimeoutRunnable adsRunnable;
    public String hexAlphaPart = "D9"; //217;
    public String hexRedPart = "00"; //0;
    public String hexGreenPart = "B7"; //183;
    public String hexBluePart = "FF"; //255;
    /**
     * Decimal forms of the red, green and blue hex parts above. toHexString converts such values
     * back, for example 183 to "B7".
     */
    public int colorRed = 0;
    public int colorGreen = 183;
    public int colorBlue = 255;

    public TextView loadingText;
    public ProgressBar progressBar;
    public ImageView noInternetImage;
    public MyApplication app;
    public CountDownTimer loadingTimer;
    public RelativeLayout adLayout;
    public static final int defaultValue = 0;

    public Intent mainIntent;
    public InterstitialAd interstitialAd;

    /**
     * adLoaded, like adsReady, lets progressTimer end early once the native loader reports loaded.
     */
    public boolean adLoaded, adsRequestAd;
    public AppOpenLoadCallback appOpenCallback;

    //StartApp
    public StartAppAd startAppAd;
    /**
     * Every timer here, and countdownTimer and launchTimer, is cancelled in onDestroy, so a splash
     * that has closed does not start MainActivity later.
     */
    public CountDownTimer startAppTimer, admobTimer=null, countdownTimer, launchTimer;
    public boolean startAppDestroyed;

    //AdsBase
    public AdRequest adRequest;
    /**
     * Guards the remote config fetch in loadingTimer so it is started at most once, even if a
     * further tick arrives before cancel takes effect.
     */
    public boolean firebaseStarted;

    public ConsentForm consentForm;
    public zzk consentInfo;

    // Request consent information update
    public static void consentSDK(SplashActivity activity) {
        // Builds the request parameters and asks for a consent update. The outcome goes to
        // ConsentInfoSuccess or ConsentInfoFailure, both of which are given this activity.
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.a = false;
        ConsentRequestParameters parameters = new ConsentRequestParameters(builder);
        activity.consentInfo = zzd.a(activity).b();
        activity.consentInfo.requestConsentInfoUpdate(activity, parameters,
                new ConsentInfoSuccess(activity), new ConsentInfoFailure(activity));
    }

    // Ads Pick Status
    public static void adsRequestInformation(SplashActivity activity){
        // Picks the ad flow from MyApplication.adNetwork, which must be non-null. When online, any
        // other value, including unity without the AdMob fallback, starts nothing here, and
        // neither does a splash that the user has left.
        if (activity.isDestroyed()) return;
        if (MyApplication.appSuspended) {
            activity.finish();
        } else if (activity.isNetworkAvailable()) {
            if (MyApplication.adNetwork.equals("admob")) {
                // Request for AppOpen Ad
                activity.appOpenCallback = new AppOpenLoadCallback(activity);
                // The app-open ad is requested in portrait, and AppOpenLoadCallback receives the
                // result. It is kept in appOpenCallback so the activity holds a reference to it.
                AppOpenAd.load(activity, MyApplication.openAppAdId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, activity.appOpenCallback);

                activity.adRequest = new AdRequest.Builder().build();
                // Before Lollipop, an AdsTimeoutRunnable is posted 250 ms later on a separate
                // adsHandler, which onDestroy also clears. The interstitial then loads with the
                // fallback listener instead of the regular one.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    activity.adsHandler = new Handler();
                    activity.adsRunnable = new AdsTimeoutRunnable(activity);
                    activity.adsHandler.postDelayed(activity.adsRunnable, 250);
                    InterstitialAd.load(activity,MyApplication.interstitialHomeAdId, activity.adRequest,new InterstitialLoadFallback(activity));
                }else {
                    InterstitialAd.load(activity,MyApplication.interstitialHomeAdId, activity.adRequest,new InterstitialLoadListener(activity));
                    // interstitialAd holds whatever the field already contained when load was
                    // issued. When it is null, a SplashCountdownTimer with loadAds true is kept in
                    // admobTimer so that onDestroy can cancel it.
                    if (activity.interstitialAd==null){
                        activity.admobTimer = new SplashCountdownTimer(activity, true).start();
                    }else {
                        System.out.println("INTERS null");
                        activity.loadAssetList(activity.interstitialAd, true);
                        activity.loadNativeAds();
                    }
                }
            } else if (MyApplication.adNetwork.equals("unity") && MyApplication.adMobFallbackEnabled) {
                // Request for AppOpen Ad
                activity.appOpenCallback = new AppOpenLoadCallback(activity);
                AppOpenAd.load(activity, MyApplication.openAppAdId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, activity.appOpenCallback);

                // Unity with AdMob fallback builds the asset list right away from the current
                // interstitialAd field, which may be null, and starts native loading without
                // waiting for an interstitial.
                activity.loadAssetList(activity.interstitialAd, false);
                activity.loadNativeAds();

            } else if (MyApplication.adNetwork.equals("startapp")){
                //Initialize StartApp
                activity.startAppAd = new StartAppAd(activity);
                activity.startAppAd.loadAd(new StartAppLoadListener(activity));

                // Start timer
                activity.startAppTimer = new SplashCountdownTimer(activity, true).start();
            }
        } else {
            // Offline, the asset list is built without an ad and the final countdown starts
            // directly. No native loading and no progressTimer are started on this path.
            activity.loadAssetList(activity.interstitialAd, false);
            activity.launchMainAfterDelay();
        }
    }

    public static void startSplashCountdown(SplashActivity activity, boolean loadAds) {
        // A splash that the user has left starts nothing more.
        if (activity.isDestroyed()) return;
        // The timer is stored in countdownTimer so that onDestroy can cancel it.
        activity.countdownTimer = new SplashCountdownTimer(activity, loadAds).start();
    }

    /**
     * Converts a non-negative int to uppercase hex padded to at least two digits. For 183, the
     * loop takes 183 % 16 = 7, then 11 gives 'B', so the result is "B7". For 5 it returns "05".
     * For 0 or any negative value the loop never runs, so it returns "00". Values above 255 give
     * more digits, for example 256 gives "100".
     */
    public static String toHexString(final int number) {
        char[] chars = new char[]
                {
                        '0', '1', '2', '3',
                        '4', '5', '6', '7',
                        '8', '9', 'A', 'B',
                        'C', 'D', 'E', 'F'
                };

        int n = number;
        String hex = "";
        while (n > 0) {
            int remainder = n % 16;
            hex = chars[remainder] + hex;
            n = n / 16;
        }

        if (hex.equals("")) return "00";
        if (hex.length() == 1) return "0" + hex;
        return hex;
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns true whenever the system reports any active network info, and false when there
        // is none.
        return networkInfo != null;
    }

    /**
     * Shared by progressTimer and launchTimer; both write it and show it in loadingText.
     */
    public long progress = 0;
    public CountDownTimer progressTimer = null;

    public boolean flagCounter = false;

    /**
     * Reads url_assets, url_thumbnails and asset_list from MyApplication.remoteJson and appends
     * one AssetItem per entry to MainActivity.nativeAdItems. A JSONException is logged and stops
     * the loop, but any items already appended stay in the list.
     */
    public final void loadAssetList(InterstitialAd interstitial, boolean loaded){
        // Parse asset list JSON
        System.out.println("INTERS CEK");
        try {
            MyApplication.wallpapersBaseUrl = MyApplication.remoteJson.getString("url_assets");
            MyApplication.thumbnailsBaseUrl = MyApplication.remoteJson.getString("url_thumbnails");

            MyApplication.wallpaperList = MyApplication.remoteJson.getJSONArray("asset_list");
            for (int i = 0; i < MyApplication.wallpaperList.length(); i++) {
                JSONObject json = MyApplication.wallpaperList.getJSONObject(i);
                String name = json.getString("name");
                String photo = json.getString("photo");

                AssetItem item;
                if (MyApplication.adNetwork.equals("startapp")) {
                    // A StartApp ad that has been marked destroyed is not attached; its items get
                    // a null ad instead.
                    if (startAppDestroyed) startAppAd = null;
                    item = new AssetItem(name, photo, startAppAd);
                } else if (MyApplication.adNetwork.equals("admob")){
                    item = new AssetItem(name, photo, interstitial);
                } else {
                    item = new AssetItem(name, photo, interstitial);
                }

                MainActivity.nativeAdItems.add(item);
            }
        } catch (JSONException e) {
            Log.e(MainActivity.class.getName(), "Unable to parse JSON file.", e);
        }
    }
    public final void loadNativeAds(){
        // Create native ad loader
        final NativeAdLoader nativeAdLoader = new NativeAdLoader(getBaseContext());

        // 1. Check ad's type
        if (MyApplication.adNetwork.equals("admob") || (MyApplication.adNetwork.equals("unity") && MyApplication.adMobFallbackEnabled)){
            if (MyApplication.splashEnabled) {
                // Stale cached native items are cleared before a new AdMob load, so results from
                // an earlier splash are not mixed in.
                if (MainActivity.cachedAdItems != null){
                    if (MainActivity.cachedAdItems.size() > 0)
                        MainActivity.cachedAdItems.clear();
                }
                //Load ads now
                nativeAdLoader.adLoader = new AdLoader.Builder(nativeAdLoader.context, MyApplication.nativeAdId)
                        .forNativeAd(new NativeAdCallback(nativeAdLoader))
                        .withAdListener(new AdLoaderListener(nativeAdLoader))
                        .build();
                nativeAdLoader.loadAdsNow();
            } else {
                // Skip native ads load
                nativeAdLoader.skipNative(true);
            }
        } else if (MyApplication.adNetwork.equals("startapp")){
            // StartApp native ads
            nativeAdLoader.nativeAd = new StartAppNativeAd(nativeAdLoader.context);
            // StartApp asks for nativeAdLoader.adsNumber ads and lets the SDK download bitmaps
            // itself.
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                    .setAdsNumber(nativeAdLoader.adsNumber)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2);
            NativeAdLoadListener adEventListener = new NativeAdLoadListener(nativeAdLoader);
            nativeAdLoader.nativeAd.loadAd(nativeAdPreferences, adEventListener);
        } else if (MyApplication.adNetwork.equals("applovin")){
            // Applovin native ads
            nativeAdLoader.adsNumber = MyApplication.bannerRetryLimit;
            if (nativeAdLoader.adsNumber<=0){
                nativeAdLoader.loaded = true;
            } else {
                // adStep is the spacing between placeholders, rounded down to an even number. For
                // 20 items and 2 ads: totalItems is 22 and adStep is 11, which becomes 10.
                int totalItems = (MainActivity.nativeAdItems.size()+ nativeAdLoader.adsNumber), adStep =
                        (totalItems / nativeAdLoader.adsNumber);

                int adsAddedSuccess = 0;

                if(adStep%2==1){
                    adStep = adStep-1;
                }
                int nextAdPosition = adStep;

                if(nativeAdLoader.adsNumber==1){
                    // With a single ad, it goes near the middle at an even index. For 10 items, 10
                    // / 2 = 5, which becomes 4, so a placeholder is inserted at index 4.
                    int halfList = MainActivity.nativeAdItems.size()/2;
                    if (halfList%2!=0) halfList=halfList-1;
                    String value = "Native Applovin "+halfList;
                    MainActivity.nativeAdItems.add(halfList, value);
                }else {
                    // The size is re-read on each pass, so the insertions extend the loop. Tracing
                    // 20 items and adStep 10: a placeholder goes in at index 10, next becomes 20,
                    // and the gap of 10 is even so next becomes 19. The second placeholder goes in
                    // at index 19, and the list ends with 22 entries.
                    for (int index = 0; index < MainActivity.nativeAdItems.size(); index++) {
                        if (index == nextAdPosition) {
                            if (adsAddedSuccess < nativeAdLoader.adsNumber) {
                                String value = "Native Applovin "+index;
                                System.out.println("CEK AXB : "+adsAddedSuccess+" | "+index);
                                MainActivity.nativeAdItems.add(index, value);
                                adsAddedSuccess++;
                                nextAdPosition = nextAdPosition + adStep;
                                // Set determine the next applovin ads rate
                                int sisa = nextAdPosition-index;
                                if (sisa%2==0) {
                                    nextAdPosition--;
                                }
                            }
                        }
                    }
                }

                nativeAdLoader.loaded = true;
            }
        }

        // Setup progressBar timer for MainActivity exit
        long timerMax;
        // The total progress window is 13 s on Lollipop and later, or 6.8 s on older versions,
        // which also never take the early exit below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            timerMax = 13000;
        } else {
            timerMax = 6800;
        }

        progressTimer = new CountDownTimer(timerMax, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (MyApplication.adNetwork.equals("unity") && MyApplication.adMobFallbackEnabled){
                    // With Unity fallback, progress is the elapsed milliseconds divided by 50, so
                    // 2000 ms shows 40. Otherwise it starts at 50 and adds one per 200 ms, so 2000
                    // ms shows 60 and the cap is reached near 9400 ms.
                    progress = ((timerMax - millisUntilFinished) / 50);
                } else {
                    progress = ((timerMax - millisUntilFinished) / 200) + 50;
                }
                // Capped at 97 so that only launchTimer shows the last steps up to 100.
                if (progress>97) progress = 97;
                loadingText.setText(String.valueOf(progress));

                // Ends early once native loading has finished and either the interstitial or the
                // ads flag is ready. Cancelling the timer keeps it from launching a second
                // countdown on a later tick.
                if ((nativeAdLoader.loaded && (adLoaded || adsReady)) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                    launchMainAfterDelay();
                    progress = 97;
                    loadingText.setText(String.valueOf(progress));
                    progressTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                // When the time runs out, native loading is marked finished and any cached ads are
                // shown. The final countdown then starts whatever the load state is.
                nativeAdLoader.finishedFlag = true;
                if (MainActivity.cachedAdItems != null)
                    nativeAdLoader.showNativeAds();
                launchMainAfterDelay();
                progress = 97;
                loadingText.setText(String.valueOf(progress));
            }
        }.start();
    }

    public final void launchMainAfterDelay(){
        // Offline, the ticks come every 24 ms, which makes the count climb smoothly from 1 to 100.
        // Online, ticks come every 800 ms, which only moves it from 97 to 100.
        int timerStep = 800;
        if (!isNetworkAvailable()){
            timerStep = 24;
        }

        launchTimer = new CountDownTimer(2500, timerStep) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isNetworkAvailable()){
                    // Offline trace: 1200 ms elapsed gives 1200 / 24 + 1 = 51, and 100 is reached
                    // at about 2376 ms. Online: 2400 ms gives 3 + 97 = 100.
                    progress = ((2500 - millisUntilFinished) / 24)+1;
                } else {
                    progress = ((2500 - millisUntilFinished) / 800) + 97;
                }

                if (progress>=100){
                    progress = 100;
                    loadingText.setText("^_^");
                } else {
                    loadingText.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onFinish() {
                progress = 100;
                loadingText.setText("^_^");
                // If adsReady is set but resumedWaiting is not, this returns without starting
                // MainActivity and leaves only mainReady set.
                mainReady = true;
                if (adsReady){
                    if (resumedWaiting){
                        handler.removeCallbacks(delayedRunnable);
                        // The splash flag is cleared before MainActivity starts, while the
                        // colour-cycle callback is removed, so nothing keeps treating the splash
                        // as showing.
                        AppOpenAdManager.isSplashShowing = false;
                        startActivity(mainIntent);
                        finish();
                    }
                } else {
                    handler.removeCallbacks(delayedRunnable);
                    AppOpenAdManager.isSplashShowing = false;
                    startActivity(mainIntent);
                    finish(); // close this activity
                }
            }
        }.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Marked as showing from the start, so AppOpenAdManager can check it while the splash is
        // up. The flag is cleared only when MainActivity is launched.
        AppOpenAdManager.isSplashShowing = true;

        // Older versions read the display from the WindowManager. Its rotation is passed to
        // MainActivity as the ROTATION extra.
        Display display = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ? getWindowManager().getDefaultDisplay() : getDisplay();
        mainIntent = new Intent(getBaseContext(), MainActivity.class);
        mainIntent.putExtra("ROTATION", display.getRotation());
        app = (MyApplication) getApplicationContext();
        adLayout = findViewById(R.id.RelativeLayout1);
        // The colour cycle runs only when the second dot-separated segment of this literal equals
        // samplestudio. It is then posted 1 ms later on handler.
        if (Arrays.asList("com.example.desainkamaranak".split("\\.")).get(1).equals("samplestudio")){
            delayedRunnable = new ColorCycleRunnable(this);
            handler.postDelayed(delayedRunnable, 1);
        }

        loadingText = findViewById(R.id.loading_splash);

        progressBar = findViewById(R.id.progressBar1);
        noInternetImage = findViewById(R.id.img_no_internet);

        // The text starts as a percent sign until one of the timers begins writing numbers into
        // it.
        loadingText.setText("%");
        if (isNetworkAvailable()){
            // Polls every 500 ms, for up to 13 s, for MyApplication.remoteConfigReady.
            loadingTimer = new CountDownTimer(13000,500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // On the first ready tick, the remote config settings are applied, the fetch
                    // result goes to ConfigFetchListener, and this timer is cancelled and cleared.
                    // The cancel stops onFinish from showing the error text afterwards.
                    if (MyApplication.remoteConfigReady && !firebaseStarted){
                        System.out.println("CEK FIREBASE 1");
                        firebaseStarted = true;
                        // Load remote config
                        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                        settingsBuilder.b = 3600L;
                        mFirebaseRemoteConfig.d(new FirebaseRemoteConfigSettings(settingsBuilder));
                        mFirebaseRemoteConfig.a().addOnCompleteListener(new ConfigFetchListener(SplashActivity.this, mFirebaseRemoteConfig));
                        loadingTimer.cancel();
                        loadingTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    System.out.println("CEK FIREBASE 2");
                    progressBar.setVisibility(View.GONE);
                    noInternetImage.setVisibility(View.GONE);
                    loadingText.setTextSize(18.0f);
                    // If remote config never became ready within 13 s, consent is marked granted
                    // and the splash shows an error message asking the user to restart or clear
                    // data.
                    MyApplication.consentGranted = true;
                    loadingText.setText("Loading data error\nPlease restart \nOr clear data this app");
                }
            }.start();
        } else {
            // With no network at start, only the no-internet message is shown and no loading timer
            // or ad request is started here.
            progressBar.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
            loadingText.setTextSize(18.0f);
            loadingText.setText("No Internet Connection");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaving the splash stops its timers and posted callbacks, so none of them starts
        // MainActivity later.
        for (CountDownTimer timer : new CountDownTimer[]{loadingTimer, startAppTimer, admobTimer, progressTimer, countdownTimer, launchTimer}) {
            if (timer != null) timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (adsHandler != null) adsHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers this activity as the application's current activity each time it comes to the
        // foreground.
        app.currentActivity = this;
    }
}
