/*
 * Shows a list of apps in a RecyclerView, one row per AppInfo, each with an icon, a shortened
 * name, a rating, an optional download count and one action button. The constructor keeps the
 * caller's list, reads the image base URL from MyApplication and takes the PackageManager.
 * onCreateViewHolder inflates list_item_apps rows, and onBindViewHolder fills them. The button's
 * label and click listener depend on whether isInstalled finds the package on the device.
 */
package ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretra.development.MyApplication;
import com.oman27.desainkamaranak.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import image.ImageRequest;

public final class AppListAdapter extends RecyclerView.Adapter {
    public Context context;
    public String imageBaseUrl;
    public PackageManager packageManager;
    /**
     * The caller's list itself, not a copy, so changes to it appear only after the adapter is
     * notified.
     */
    public List<AppInfo> items;

    /**
     * Holds the five row views, looked up once per inflated row so that binding does not search
     * the view tree again.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public Button actionButton;
        public ImageView icon;
        public TextView nameView;
        public RatingBar ratingBar;
        public TextView downloadsView;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iconApp);
            nameView = itemView.findViewById(R.id.appName);
            ratingBar = itemView.findViewById(R.id.rating_bar_App);
            actionButton = itemView.findViewById(R.id.ctaApp);
            downloadsView = itemView.findViewById(R.id.total_download);
        }
    }

    public AppListAdapter(Context context, ArrayList<AppInfo> items) {
        this.context = context;
        this.items = items;
        // Read once here; each icon URL is this base followed by the item's iconPath.
        this.imageBaseUrl = MyApplication.appsBaseUrl;
        this.packageManager = context.getPackageManager();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_apps, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AppViewHolder.
        AppViewHolder appHolder = (AppViewHolder) holder;
        // The row for this app's own package is hidden and left unbound, but getItemCount still
        // counts it. A holder that showed another app before is shown again when it is bound.
        if (!this.items.get(position).packageName.equals(this.context.getPackageName())) {
            appHolder.itemView.setVisibility(View.VISIBLE);
            // A failure while building or starting the icon request is printed and ignored, so the
            // text, rating and button are still bound.
            try {
                System.out.println("CEK_PICASSO img : " + this.imageBaseUrl + this.items.get(position).iconPath);
                ImageLoader imageLoader = ImageLoader.get(this.context);
                Uri iconUri = Uri.parse(this.imageBaseUrl + this.items.get(position).iconPath);
                new ImageRequest(imageLoader, iconUri).into(appHolder.icon, null);
            } catch (Exception e) {
                System.out.println("CEK_PICASSO : " + e.getMessage());
            }
            // Names over 32 characters keep their first 29 plus two dots: a 40-character name
            // shows as 31 characters, while a 32-character name is shown whole.
            if (this.items.get(position).name.length() > 32) {
                appHolder.nameView.setText(this.items.get(position).name.substring(0, 29) + "..");
            } else {
                appHolder.nameView.setText(this.items.get(position).name);
            }
            appHolder.ratingBar.setRating((float) this.items.get(position).rating);
            // A count of "0" or empty hides the view and clears its text, so a recycled row shows
            // no stale count.
            if (this.items.get(position).downloads.equals("0") || this.items.get(position).downloads.equals("")) {
                appHolder.downloadsView.setText("");
                appHolder.downloadsView.setVisibility(View.GONE);
            } else {
                appHolder.downloadsView.setText(this.items.get(position).downloads);
                appHolder.downloadsView.setVisibility(View.VISIBLE);
            }
            // Not installed gives Buy for type premium in any letter case and Install otherwise;
            // the return skips the Open setup below.
            if (!isInstalled(this.items.get(position).packageName, this.packageManager)) {
                if (this.items.get(position).type.equalsIgnoreCase("premium")) {
                    appHolder.actionButton.setText("Buy");
                } else {
                    appHolder.actionButton.setText("Install");
                }
                // The listener keeps the position of this bind.
                appHolder.actionButton.setOnClickListener(new InstallClickListener(this, position));
                return;
            }
            appHolder.actionButton.setText("Open");
            appHolder.actionButton.setOnClickListener(new OpenClickListener(this, position));
        } else {
            appHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // True when the package is installed on the device.
    private static boolean isInstalled(String packageName, PackageManager pm) {
        // getPackageInfo throws NameNotFoundException for a package not on the device, which maps
        // to false; flags 0 asks for no extra details.
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
