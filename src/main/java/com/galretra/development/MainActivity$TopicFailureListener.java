package com.galretra.development;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs why the notification topic subscription failed. */
public class MainActivity$TopicFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.e("MainActivity", "Topic subscription failed: " + e.getMessage());
    }
}
