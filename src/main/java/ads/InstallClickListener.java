/*
 * Holds the adapter and a row position. On click, it reads the row's package name from the
 * adapter's items as they are then, and fires a view intent at the store.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the store page of the row's app, or its web page when no store app is there. */
public final class InstallClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public InstallClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String packageName = adapter.items.get(position).packageName;
        // The market scheme is tried first. When no activity handles it, startActivity throws
        // ActivityNotFoundException and the same id is sent to the web store URL instead.
        try {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
