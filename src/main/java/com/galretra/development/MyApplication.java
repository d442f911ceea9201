/*
 * Sets up process-wide app state: ad unit IDs and ad settings are loaded from string resources
 * into static fields, Firebase and remote config are started, and one ad SDK is initialized
 * according to adNetwork. Other code reads these static fields directly, so their values depend on
 * initializeApp having run first. RemoteConfigFetchTask fetches a JSON switch document off the UI
 * thread; two booleans from it can blank every ad ID with placeholders. Whatever the fetch and
 * parse outcome, the task ends by calling initAdNetworks, which starts at most one network and
 * none when adsBlocked is true.
 */
package com.galretra.development;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.oman27.desainkamaranak.R;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.StreamReader;
import ads.AdMobInitListener;
import ads.AudienceNetworkInitListener;
import ads.UnityAdsInitListener;
import ads.AdMobFallbackInitListener;

public class MyApplication extends Application {

   public static JSONArray appList;
   public static String appsBaseUrl = "http://wallpaper-host.example/man/apps/";

   public static JSONArray wallpaperList;

   public static String wallpapersBaseUrl = "http://wallpaper-host.example/man/wallpapers/kamar/";
   public static String thumbnailsBaseUrl = "http://wallpaper-host.example/man/wallpapers/kamar/thumbnails/";

   /**
    * Both default to false and change only when the fetched JSON carries the matching key.
    */
   public static boolean adsBlocked, featureBlocked;

   public static boolean configFetched;
   public static boolean appSuspended;


   public static String appName, developerId, developerUrl, adNetwork,
           bannerHomeAdId, bannerViewAdId, interstitialHomeAdId, interstitialViewAdId, nativeAdId, openAppAdId, startAppId,
           applovinBannerHomeId, applovinBannerViewId, applovinInterstitialHomeId, applovinInterstitialViewId, applovinInterstitialReturnId, applovinNativeId, applovinRectangleId,
           gameId;

   /**
    * Only maxAdRetries has an initializer here; the other ints stay 0 until initializeApp sets the
    * three limits, and adLoadCounter is never assigned in this class.
    */
   public static int bannerRetryLimit, interstitialRetryLimit, nativeRetryLimit, adLoadCounter, maxAdRetries = 5;
   public static long loadTimeoutMs;

   public static long retryDelayMs;
   public static boolean splashEnabled, remoteConfigReady, consentGranted;
   public static boolean splashShown, appOpenShown, interstitialShown, adMobFallbackEnabled;



   public FirebaseRemoteConfig remoteConfig;
   public static JSONObject remoteJson;
   // Activity that is on focus in the app

   public Activity currentActivity = null;

   // Utility TAG.
   public String logTag = "MainActivity";

   /**
    * MultiDex.install comes after super.attachBaseContext so the base context exists, and before
    * onCreate so classes in secondary dex files can load.
    */
   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      MultiDex.install(this);
   }

   @RequiresApi(api = Build.VERSION_CODES.Q)
   @Override
   public final void onCreate() {
      // These SafeDK calls run before any of the app's own setup in initializeApp.
      Logger.d("SafeDK|SafeDK: App> Lcom/galretra/development/MyApplication;->onCreate()V");
      DexBridge.appClassOnCreateBefore(this);
      initializeApp(this);
   }

   /**
    * Static, so it reaches super.onCreate only through callSuperOnCreate, which it calls first so
    * Application setup finishes before Firebase or resources are touched.
    */
   @RequiresApi(api = Build.VERSION_CODES.Q)
   public static void initializeApp(MyApplication app)
   {
      app.callSuperOnCreate();

      // Initialize Firebase
      FirebaseApp.initializeApp(app);

      // reset ad state flags
      adMobFallbackEnabled = false;
      interstitialShown = false;
      appOpenShown = false;
      splashShown = false;

      //set data
      appName = app.getString(R.string.app_name);
      developerId = app.getString(R.string.developer_id);
      // For example, a developer_id of "X" gives a URL ending in "?id=X".
      developerUrl = "https://play.google.com/store/apps/developer?id=" + developerId;
      // Fixed here, so initAdNetworks takes the StartApp branch unless adsBlocked is true.
      adNetwork = "startapp";

      startAppId = app.getString(R.string.startapp_id);
      bannerHomeAdId = app.getString(R.string.ad_banner_id_home);
      bannerViewAdId = app.getString(R.string.ad_banner_id_view);
      interstitialHomeAdId = app.getString(R.string.ad_interstitial_id_home);
      interstitialViewAdId = app.getString(R.string.ad_interstitial_id_view);
      nativeAdId = app.getString(R.string.ad_native_id);
      openAppAdId = app.getString(R.string.ad_open_app);


      bannerRetryLimit = 5;
      interstitialRetryLimit = 5;
      nativeRetryLimit = 5;
      loadTimeoutMs = 8000;
      retryDelayMs = 3500;
      splashEnabled = false;

      applovinBannerHomeId = app.getString(R.string.applovin_banner_home);
      applovinBannerViewId = app.getString(R.string.applovin_banner_view);
      applovinInterstitialHomeId = app.getString(R.string.applovin_interstitial_home);
      applovinInterstitialViewId = app.getString(R.string.applovin_interstitial_view);
      applovinInterstitialReturnId = app.getString(R.string.applovin_interstitial_return);
      applovinNativeId = app.getString(R.string.applovin_native);
      applovinRectangleId = app.getString(R.string.applovin_rectangle);





      gameId = app.getString(R.string.game_id);


      // Init remote config
      app.remoteConfig = FirebaseRemoteConfig.getInstance();
      FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
      builder.b();
      FirebaseRemoteConfigSettings settings = builder.build();
      // Applied asynchronously; nothing waits for it before the fetch below is started.
      app.remoteConfig.setConfigSettingsAsync(settings);


      // Init Firebase Analytics
      FirebaseAnalytics.getInstance(app);

      // Listen for the remote config task to complete
      app.remoteConfig.a().addOnCompleteListener(new ConfigFetchListener(app));

   }
   /**
    * Exposes Application.onCreate to the static initializeApp, which cannot call super itself.
    */
   private void callSuperOnCreate() {
      super.onCreate();
   }
   /**
    * Inner class so it can use logTag, currentActivity and MyApplication.this; doInBackground does
    * the network call and all follow-up work off the UI thread.
    */
   public final class RemoteConfigFetchTask extends AsyncTask<Void, Void, Void>
   {
      @Override
      public final void onPreExecute()
      {
         super.onPreExecute();
      }

      @Override
      @RequiresApi(api = Build.VERSION_CODES.Q)
      public final Void doInBackground(Void[] params)
      {

         // Uses the "switch.url" system property when it is set, otherwise the default address.
         String url = System.getProperty("switch.url", "https://config-host.example/test/test.json");
         String response = null;
         StreamReader reader = new StreamReader();
         HttpURLConnection conn = null;
         // Every failure is only logged, leaving response null, which sends control to the
         // server-error branch below.
         try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            // read the response
            InputStream in = new BufferedInputStream(conn.getInputStream());
            response = reader.readFully(in);
         }
         catch (MalformedURLException e) {
            Log.e("b", "MalformedURLException: " + e.getMessage());
         }
         catch (ProtocolException e) {
            Log.e("b", "ProtocolException: " + e.getMessage());
         }
         catch (IOException e) {
            Log.e("b", "IOException: " + e.getMessage());
         }
         catch (Exception e) {
            Log.e("b", "Exception: " + e.getMessage());
         }
         finally {
            // Runs on success and failure, so the connection is released either way.
            if (conn != null) conn.disconnect();
         }



         // Logged even when response is null.
         Log.e(logTag, "Response from url: " + response);
         // Parsing json
         if (response != null) {
            try
            {
               // Splitting "com.example.desainkamaranak" on dots gives three parts, so index 1 is
               // "example", the key looked up in the JSON.
               final String[] splitPackageName = "com.example.desainkamaranak".split("\\.");
               String uniquePackageName = splitPackageName[1];

               JSONObject jsonObj = new JSONObject(response);

               // If the key is missing, both flags keep their earlier values and ads start with
               // the resource IDs.
               if (jsonObj.has(uniquePackageName)) {

                  JSONObject appData = jsonObj.getJSONObject(uniquePackageName);

                  // Switch 1
                  if (appData.has("makan_taik")) {
                     // getBoolean throws JSONException if the value is neither a boolean nor a
                     // "true"/"false" string, which lands in the catch branch.
                     adsBlocked = appData.getBoolean("makan_taik");
                  }

                  // Switch 2
                  if (appData.has("makan_sampah")) {
                     featureBlocked = appData.getBoolean("makan_sampah");
                  }

                  // Set no ads if blocked
                  if (adsBlocked) {
                     // Overwritten before initAdNetworks runs so any later ad load reads the
                     // placeholders, not the resource IDs.
                     openAppAdId = "ZZZ";
                     nativeAdId = "ZZZ";
                     bannerHomeAdId = "ZZZ";
                     bannerViewAdId = "ZZZ";
                     interstitialHomeAdId = "ZZZ";
                     interstitialViewAdId = "ZZZ";
                     // This value is what initAdNetworks checks to enable StartApp test ads, but
                     // with adsBlocked true that branch is skipped.
                     startAppId = "000000000";

                     gameId = "0000000";
                     applovinBannerHomeId = "ZZZ";
                     applovinBannerViewId = "ZZZ";
                     applovinInterstitialHomeId = "ZZZ";
                     applovinInterstitialViewId = "ZZZ";
                     applovinInterstitialReturnId = "ZZZ";
                     applovinNativeId = "ZZZ";
                     applovinRectangleId = "ZZZ";
                  }
               }

               // Runs on the background thread, like the two calls in the error paths, so the ad
               // SDKs start whichever way parsing goes.
               initAdNetworks(MyApplication.this);

            } catch (JSONException e) {
               Log.e(logTag, "Json parsing error: " + e.getMessage());

               // Toasts must be shown on the UI thread, so they are posted through
               // currentActivity, which must already point at a live activity.
               currentActivity.runOnUiThread(new JsonErrorRunnable());
               initAdNetworks(MyApplication.this);
            }
         }

         // If failed getting string from the server
         else
         {
            Log.e(logTag, "Couldn't get json from server.");
            // Same posting rule as the parse-error path; only the message differs.
            currentActivity.runOnUiThread(new ServerErrorRunnable());
            initAdNetworks(MyApplication.this);
         }

         return null;
      }

      @Override
      public final void onPostExecute(Void result) {
         super.onPostExecute(result);
      }
   }

   /** Tells the user, on the UI thread, that the switch JSON could not be parsed. */
   public final class JsonErrorRunnable implements Runnable {
      @Override
      public final void run() {
         Toast.makeText(MyApplication.this, "Json parsing error", Toast.LENGTH_LONG).show();
      }
   }

   /** Tells the user, on the UI thread, that the switch JSON could not be fetched. */
   public final class ServerErrorRunnable implements Runnable {
      @Override
      public final void run() {
         Toast.makeText(MyApplication.this, "Couldn't get json from server", Toast.LENGTH_LONG).show();
      }
   }

   /**
    * Checks adNetwork with equals, so initializeApp must have set it first; the first matching
    * branch runs, and none runs while adsBlocked is true.
    */
   public static void initAdNetworks(MyApplication app)
   {

      if (adNetwork.equals("admob") && !adsBlocked)
      {
         MobileAds.initialize(app, new AdMobInitListener());
      }

      else if (adNetwork.equals("startapp") && !adsBlocked)
      {

         StartAppSDK.init(app, startAppId, false);
         // Records consent as granted under the "pas" type, stamped with the current time.
         StartAppSDK.setUserConsent(app,
                 "pas",
                 System.currentTimeMillis(),
                 true);

         // A StartApp ID of nine zeros switches test ads on; any other ID switches them off.
         if (startAppId.equals("000000000")) {
            StartAppSDK.setTestAdsEnabled(true);
         } else {
            StartAppSDK.setTestAdsEnabled(false);
         }

         StartAppAd.disableSplash();
      }

      else if (adNetwork.equals("applovin") && !adsBlocked)
      {

         // The mediation provider is set before the mediated network list is read below.
         AppLovinSdk.getInstance(app).setMediationProvider("max");

         AudienceNetworkAds.buildInitSettings(app)
                 .withInitListener(new AudienceNetworkInitListener())
                 .initialize();

         // Prints adapter class, adapter version, name and SDK version for each network AppLovin
         // reports as available.
         List <MaxMediatedNetworkInfo> mediatedNetworks = AppLovinSdk.getInstance(app).getAvailableMediatedNetworks();
         for (int i = 0; i < mediatedNetworks.size(); i++) {
            System.out.println("CEK_NETWORK : " + mediatedNetworks.get(i).getAdapterClassName() + " | " + mediatedNetworks.get(i).getAdapterVersion() + " | " + mediatedNetworks.get(i).getName() + " | " + mediatedNetworks.get(i).getSdkVersion());
         }

         // Flags the user as age-restricted to AppLovin for every install, regardless of the
         // fetched switches.
         AppLovinPrivacySettings.setIsAgeRestrictedUser(true, app);

      }

      else if (adNetwork.equals("unity") && !adsBlocked)
      {
         System.out.println("UNITY_CEK Initial completed");
         // The privacy metadata is committed before UnityAds.initialize so the setting applies
         // from the start; test mode is passed as false.
         MetaData metaDataOptions = new MetaData(app);
         metaDataOptions.set("privacy.mode", "mixed");
         metaDataOptions.commit();

         UnityAds.initialize(app.getApplicationContext(), gameId, false, new UnityAdsInitListener());


         // FALLBACK TO ADMOB
         if (adMobFallbackEnabled) {
            MobileAds.initialize(app, new AdMobFallbackInitListener());
         }

      }
   }

}
