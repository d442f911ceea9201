/*
 * Steps the app in 100 ms slices, up to 400 of them, running only the main-looper tasks due in
 * each slice and then moving the clock to the slice's end. After each slice the current screen is
 * described. A started intent that names a component replaces the current activity, and one
 * without a component is only printed. A finishing activity that started nothing ends the run. A
 * screen is printed and pictured only when its text differs from the previous one.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric hosts the app. MyApplication is created, SplashActivity is launched with
 * the launcher intent, the clock runs, and each activity that the app starts is launched in turn
 * with its intent. For each screen it prints what a person sees and writes a PNG of it to
 * target/screens/. Run by README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * lastScreen starts empty, so the first screen with any text is printed; shots numbers the PNG
     * files in order.
     */
    private String lastScreen = "", lastToast;
    private int shots;

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launcher);
        // 400 slices of 100 ms allow at most 40 seconds of app time.
        for (int tenth = 0; tenth < 400; tenth++) {
            Thread.sleep(5); // the switch fetch runs on a background thread
            // Runs the tasks due in the next 100 ms one by one: idling would chase the progress
            // bar's frames on and on.
            long end = SystemClock.uptimeMillis() + 100;
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            // A scheduled time of 0 is treated as no queued task, and tasks due after end wait for
            // a later slice.
            while (main.getNextScheduledTaskTime().toMillis() > 0 && main.getNextScheduledTaskTime().toMillis() <= end) {
                main.runOneTask();
            }
            // Running tasks may already have moved the clock, so only the remainder up to end is
            // added, never a negative amount.
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
            show(activity);
            // Only one started intent is taken per slice; any others wait for later slices.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            } else if (next != null) {
                System.out.println("== starts " + next);
            } else if (activity.isFinishing()) {
                System.out.println("== " + activity.getClass().getSimpleName() + " finished");
                return;
            }
        }
    }

    private Activity launch(Intent intent) throws Exception {
        System.out.println("== launch " + intent);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, post-create and resume and makes the activity visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    /** Prints the screen when what it shows has changed, and writes its picture. */
    private void show(Activity activity) throws Exception {
        StringBuilder screen = new StringBuilder();
        describe(activity.getWindow().getDecorView(), "  ", screen);
        // Only the most recent dialog is described, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("  [dialog]\n");
            describe(dialog.getWindow().getDecorView(), "    ", screen);
        }
        // Toasts are reported on their own before the comparison, so a new toast prints even when
        // the screen is unchanged.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("== toast: " + toast);
            lastToast = toast;
        }
        if (screen.toString().equals(lastScreen)) return;
        lastScreen = screen.toString();
        View root = activity.getWindow().getDecorView();
        // The counter rises before the size check, so a file number can pass without a picture
        // when the view has no size.
        File png = new File("target/screens/" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")\n" + screen);
    }

    private static void describe(View view, String indent, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            out.append(indent).append("title: ").append(((Toolbar) view).getTitle()).append('\n');
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become slashes, so each text stays on one output line.
            out.append(indent).append(((TextView) view).getText().toString().replace("\n", " / ")).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), indent, out);
        }
    }
}
