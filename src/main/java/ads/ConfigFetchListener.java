/*
 * Handles the end of the splash screen's remote-config fetch and decides how the splash continues.
 * A failed task or bad JSON leaves an error message on screen and sets
 * MyApplication.consentGranted to true. On success it copies parsed values into static fields of
 * MyApplication, and a suspended app opens the redirect link and finishes the activity. Otherwise
 * it reads the "data_apps" JSON and branches on MyApplication.adNetwork: to consentSDK, to
 * adsRequestInformation, to AppLovin initialization followed by a countdown, or to a countdown
 * without ads.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;
import com.oman27.desainkamaranak.R;
import com.safedk.android.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchListener implements OnCompleteListener<Boolean>{
    /**
     * The splash activity whose views and fields this listener updates; all static SplashActivity
     * calls below receive it.
     */
    public final SplashActivity activity;
    public final FirebaseRemoteConfig config;
    public ConfigFetchListener(SplashActivity splashActivity, FirebaseRemoteConfig config) {
        this.activity = splashActivity;
        this.config = config;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // The failure path shows the same error UI as the JSON catch block and returns before the
        // config is read.
        if (!task.isSuccessful()) {
            System.out.println("CEK_ERRPR 3 ; ");
            activity.progressBar.setVisibility(View.GONE);
            activity.noInternetImage.setVisibility(View.GONE);
            activity.loadingText.setTextSize(18);
            MyApplication.consentGranted = true;
            activity.loadingText.setText("Loading data error\nPlease restart \nOr clear data this app");
            return;
        }
        try {
            // The key comes from a string resource and the result is parsed as JSON; a missing
            // "app_name" or any parse error jumps to the catch block.
            JSONObject remoteJson = new JSONObject(config.c(activity.getString(R.string.firebase_json_assets)));
            MyApplication.remoteJson = remoteJson;
            MyApplication.appName = remoteJson.getString("app_name");
            // Both keys must be present; if either is absent the suspension check is skipped, and
            // appSuspended and developerUrl keep whatever values they already had.
            if (remoteJson.has("link_redirect") && remoteJson.has("is_app_suspended")) {
                MyApplication.developerUrl = remoteJson.getString("link_redirect");
                boolean isAppSuspended = remoteJson.getBoolean("is_app_suspended");
                MyApplication.appSuspended = isAppSuspended;
                // A suspended app sends the user to the redirect link and closes the splash screen
                if (isAppSuspended) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.developerUrl));
                    safeStartActivity(activity, browserIntent);
                    activity.finish();
                    // Returning here means "data_apps" is never read and no countdown or consent
                    // flow starts.
                    return;
                }
            }
            // A missing "url_apps", "developer_id" or "apps" throws to the catch block after the
            // fields above have already been assigned.
            JSONObject remoteJsonApp = new JSONObject(config.c("data_apps"));
            MyApplication.appsBaseUrl = remoteJsonApp.getString("url_apps");
            MyApplication.developerId = remoteJsonApp.getString("developer_id");
            MyApplication.appList = remoteJsonApp.getJSONArray("apps");
            // AdMob, and Unity with AdMob fallback enabled, go through consentSDK instead of a
            // timer. Any other network starts a timer.
            if (!MyApplication.adNetwork.equals("admob") && !(MyApplication.adNetwork.equals("unity") && MyApplication.adMobFallbackEnabled)) {
                // For startapp no countdown starts here; the flow continues inside
                // adsRequestInformation.
                if (MyApplication.adNetwork.equals("startapp")) {
                    SplashActivity.adsRequestInformation(activity);
                }
                else if (MyApplication.adNetwork.equals("applovin")) {
                    System.out.println("CEK FIREBASE 3");
                    // Every consent state ends in startSplashCountdown(activity, true). With APPLIES,
                    // the timer only starts after the dialog is dismissed.
                    AppLovinSdk.initializeSdk(activity.getApplicationContext(), configuration -> {
                        if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
                            System.out.println("CEK FIREBASE 4");
                            // Show user consent dialog
                            AppLovinSdk.getInstance(activity.getApplicationContext())
                                .getUserService()
                                .showConsentDialog(activity, () -> {
                                    System.out.println("CEK FIREBASE 5");
                                    // Passing true makes the timer cap progress at 78 and load
                                    // native ads when it finishes.
                                    SplashActivity.startSplashCountdown(activity, true);
                            });
                        } else if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY) {
                            System.out.println("CEK FIREBASE 6");
                            // No need to show consent dialog, proceed with initialization
                            SplashActivity.startSplashCountdown(activity, true);
                        } else {
                            System.out.println("CEK FIREBASE 7");
                            SplashActivity.startSplashCountdown(activity, true);
                        }
                    });
                } else {
                    // Passing false makes the timer cap progress at 97 and call
                    // launchMainAfterDelay when it finishes.
                    SplashActivity.startSplashCountdown(activity, false);
                    System.out.println("CEK FIREBASE 8");
                }
            } else {
                // Reached for "admob", and for "unity" only when adMobFallbackEnabled is set.
                SplashActivity.consentSDK(activity);
            }
        } catch (JSONException exception) {
            // The exception message is printed, and then the screen shows the same error state as
            // a failed task.
            System.out.println("CEK_ERRPR 2 ; "+exception.getMessage());
            exception.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
            activity.noInternetImage.setVisibility(View.GONE);
            activity.loadingText.setTextSize(18);
            MyApplication.consentGranted = true;
            activity.loadingText.setText("Loading data error\nPlease restart \nOr clear data this app");
        }
    }
    /**
     * Writes a log line on every call; a null intent returns without starting anything.
     */
    public static void safeStartActivity(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
