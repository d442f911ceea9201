// Stand-in for Firebase: there is no Firebase project here, so initializing only hands back an app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
