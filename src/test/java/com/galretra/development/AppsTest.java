/*
 * Robolectric tests of the more-apps screen. Each fills MyApplication.appList with JSON built by
 * the app helper, launches AppsActivity, then reads the rows and the intents started by their
 * call-to-action buttons. The first test expects Open for an installed app, Buy for the Premium
 * type and Install otherwise. It also expects long names to be cut, a zero download count to be
 * hidden, and the row for com.oman27.desainkamaranak to be empty and hidden, including after a
 * holder is rebound. The second test makes the market scheme unresolvable, so the web store URL is
 * used.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oman27.desainkamaranak.R;

import org.json.JSONArray;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class AppsTest extends AppTest {
    /**
     * Forty characters, longer than the 29 the row keeps, so the test can check the cut.
     */
    private static final String LONG_NAME = "Desain Kamar Tidur Anak Laki Laki Modern";

    /**
     * Builds one entry by string concatenation, so values must not contain quotes. The icon is
     * always the package name plus .png, which the printed-URL check relies on.
     */
    private static String app(String name, String packageName, String downloads, String type) {
        return "{\"name\": \"" + name + "\", \"package_name\": \"" + packageName + "\", \"icon\": \"" + packageName
                + ".png\", \"rating\": 4.5, \"downloads\": \"" + downloads + "\", \"type\": \"" + type + "\"}";
    }

    /**
     * Registers the package as installed and as having a launcher activity named packageName +
     * ".Main". This lets getLaunchIntentForPackage return an intent for it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(this.app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    private static View row(AppsActivity apps, int position) {
        // getChildAt counts only attached children, so an index matches an adapter position only
        // while all four rows fit on screen unscrolled.
        return ((RecyclerView) apps.findViewById(R.id.apps_list)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent click(AppsActivity apps, int position) {
        row(apps, position).findViewById(R.id.ctaApp).performClick();
        // getNextStartedActivity hands back the next recorded intent and consumes it, so each
        // click is read exactly once, in order.
        return shadowOf(apps).getNextStartedActivity();
    }

    @Test
    public void rowsOfferOpenBuyOrInstall() throws Exception {
        install("com.oman27.installed");
        // Icon URLs are this base plus the entry's icon file, which the printed-line assertion
        // below expects.
        MyApplication.appsBaseUrl = "http://apps.example/icons/";
        MyApplication.appList = new JSONArray("[" + app("Installed", "com.oman27.installed", "10K+", "free") + ","
                + app("Premium", "com.oman27.premium", "1K+", "Premium") + ","
                + app(LONG_NAME, "com.oman27.longname", "0", "free") + ","
                + app("Self", "com.oman27.desainkamaranak", "5K+", "free") + "]");
        // System.out is swapped for a buffer only during the launch, so the lines printed while
        // rows bind can be searched. The finally block restores it even if the launch throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        AppsActivity apps;
        try {
            apps = launch(AppsActivity.class, new Intent(this.app, AppsActivity.class));
        } finally {
            System.setOut(out);
        }
        assertEquals(4, ((RecyclerView) apps.findViewById(R.id.apps_list)).getAdapter().getItemCount());
        // The premium row's icon URL must be built from appsBaseUrl and the entry's icon.
        assertTrue(printed.toString().contains("CEK_PICASSO img : http://apps.example/icons/com.oman27.premium.png"));

        assertEquals("Open", text(row(apps, 0), R.id.ctaApp));
        // Open on the installed app must start the launcher activity that install registered.
        assertEquals("com.oman27.installed/com.oman27.installed.Main", click(apps, 0).getComponent().flattenToString());

        assertEquals("Buy", text(row(apps, 1), R.id.ctaApp));
        // A non-zero download count is shown exactly as given.
        assertEquals("10K+", text(row(apps, 0), R.id.total_download));
        assertEquals("market://details?id=com.oman27.premium", click(apps, 1).getDataString());

        View longName = row(apps, 2);
        // Worked example: the 40-character name keeps characters 0 to 28, "Desain Kamar Tidur Anak
        // Laki " with its trailing space, and gains "..".
        assertEquals(LONG_NAME.substring(0, 29) + "..", text(longName, R.id.appName));
        // A download count of "0" hides the count view altogether.
        assertEquals(View.GONE, longName.findViewById(R.id.total_download).getVisibility());
        assertEquals("Install", text(longName, R.id.ctaApp));
        assertEquals("market://details?id=com.oman27.longname", click(apps, 2).getDataString());

        // The entry for com.oman27.desainkamaranak gets neither a name nor a button label.
        assertEquals("", text(row(apps, 3), R.id.appName));
        assertEquals("", ((Button) row(apps, 3).findViewById(R.id.ctaApp)).getText().toString());

        // A holder that showed another app, bound again to this app's own row
        RecyclerView list = apps.findViewById(R.id.apps_list);
        // Row 0's holder, showing the installed app, is bound to row 3 and then back to row 0. Its
        // visibility must follow the item bound each time, not stay hidden from the earlier bind.
        RecyclerView.ViewHolder recycled = list.getChildViewHolder(row(apps, 0));
        list.getAdapter().bindViewHolder(recycled, 3);
        assertEquals(View.GONE, recycled.itemView.getVisibility());
        list.getAdapter().bindViewHolder(recycled, 0);
        assertEquals(View.VISIBLE, recycled.itemView.getVisibility());
    }

    @Test
    public void installFallsBackToTheWebStore() throws Exception {
        MyApplication.appList = new JSONArray("[" + app("Premium", "com.oman27.premium", "1K+", "Premium") + "]");
        AppsActivity apps = launch(AppsActivity.class, new Intent(this.app, AppsActivity.class));
        // Only the web URL gets a resolving activity. With checkActivities on, the market intent
        // throws ActivityNotFoundException and the click falls back to this URL.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.oman27.premium"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(this.app).checkActivities(true);
        assertEquals(web.getDataString(), click(apps, 0).getDataString());
    }
}
