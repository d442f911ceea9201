// Stand-in for Firebase Remote Config, whose server can't be had: a fetch reads the parameter values
// from the local JSON file named by the system property "remoteconfig.file" (default
// stubs/remote-config.json), one key per parameter. An unreadable file fails the fetch.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private JSONObject values = new JSONObject();
    public FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        d(settings);
        return new Task<>(null, null);
    }

    /** setConfigSettings. */
    public void d(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** fetchAndActivate: the task's result tells whether new values were activated. */
    public Task<Boolean> a() {
        String file = System.getProperty("remoteconfig.file", "stubs/remote-config.json");
        try {
            values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            return new Task<>(true, null);
        } catch (Exception e) {
            return new Task<>(false, e);
        }
    }

    /** getString: an object value is handed out as its JSON text, a missing key as "". */
    public String c(String key) {
        return values.optString(key);
    }
}
