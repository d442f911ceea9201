package com.galretra.development;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs the outcome of the notification topic subscription. */
public class MainActivity$TopicCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        Log.d("MainActivity", task.isSuccessful() ? "Topic subscribed" : "Topic subscription failed");
    }
}
