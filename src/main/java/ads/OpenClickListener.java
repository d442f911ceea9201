/*
 * Looks up the row's package when clicked and asks the adapter's package manager for its launch
 * intent.
 */
package ads;

import android.content.Intent;
import android.view.View;

/** Starts the row's installed app. */
public final class OpenClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public OpenClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent launch = adapter.packageManager.getLaunchIntentForPackage(adapter.items.get(position).packageName);
        // A package with no launcher activity, or one no longer installed, yields null, and the
        // click then does nothing.
        if (launch != null) adapter.context.startActivity(launch);
    }
}
