package com.galretra.development;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the app's first remote config fetch, delivered on the main looper once the
 * launched activity has resumed. The splash polls remoteConfigReady, and the switch fetch started
 * here finds currentActivity set on its error paths.
 */
public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    public final MyApplication app;

    public ConfigFetchListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        MyApplication.configFetched = task.isSuccessful();
        MyApplication.remoteConfigReady = true;
        app.new RemoteConfigFetchTask().execute();
    }
}
