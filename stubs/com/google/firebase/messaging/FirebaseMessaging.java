// Stand-in for Firebase Cloud Messaging: no server, so a subscription is only logged.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    /** getInstance. */
    public static FirebaseMessaging c() {
        return instance;
    }

    /** getToken. */
    public Task<String> e() {
        return new Task<>(token, null);
    }

    /** subscribeToTopic. */
    public Task<Void> g(String topic) {
        Log.d("FirebaseMessaging", "Subscribed to topic " + topic);
        return new Task<>(null, null);
    }
}
