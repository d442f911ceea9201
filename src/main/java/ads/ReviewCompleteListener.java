/*
 * Completion listener for the in-app review request. A failed task leaves activity.reviewInfo
 * unchanged, so the activity holds review info only after a successful request.
 */
package ads;

import com.galretra.development.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/** Keeps the in-app review info on the activity once the request succeeds. */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // getResult is read only after isSuccessful, because the task's result is defined only on
        // success.
        if (task.isSuccessful()) activity.reviewInfo = task.getResult();
    }
}
