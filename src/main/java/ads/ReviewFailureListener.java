package ads;

import android.util.Log;

import com.galretra.development.MainActivity;
import com.google.android.play.core.tasks.OnFailureListener;

/** Logs a failed in-app review request; the activity goes on without review info. */
public final class ReviewFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public ReviewFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("MainActivity", "In-app review request failed: " + e.getMessage());
    }
}
