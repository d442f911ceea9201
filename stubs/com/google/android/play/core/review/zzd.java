// Stand-in for Play in-app review: the review manager; a() is requestReviewFlow.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.Task;

public class zzd {
    public Task<ReviewInfo> a() {
        return new Task<>(new ReviewInfo(), null);
    }
}
