// Stand-in for Play in-app review: ReviewManagerFactory.a(context) is create(context).
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static zzd a(Context context) {
        return new zzd();
    }
}
