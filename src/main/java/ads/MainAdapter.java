/*
 * Drives a RecyclerView from one untyped list and picks one of two view types by whether an item
 * is an AssetItem. Tiles bind a name, a thumbnail from thumbnailsBaseUrl and a click that runs
 * open. Ad rows empty their FrameLayout and put either the ready view or a one-line title into it.
 * open shows the item's interstitial when there is one, then starts PictureActivity with the
 * full-size URL built from wallpapersBaseUrl.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.galretra.development.PictureActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.oman27.desainkamaranak.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

import image.ImageLoader;
import image.ImageRequest;

/**
 * The main grid: an AssetItem is a tile with its thumbnail, any other item a native ad row (an
 * AdMob NativeAd, a StartApp native, an AppLovin slot or the view loaded into it). Tapping a tile
 * shows its interstitial, when it holds one, and opens the picture full size.
 */
public final class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ASSET = 0, TYPE_AD = 1;
    public final MainActivity activity;
    /**
     * A raw list, because it mixes AssetItem with ad objects from several SDKs. It is not copied,
     * so changes made elsewhere show only after the adapter is notified.
     */
    public final ArrayList items;

    public MainAdapter(MainActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // This instanceof test alone decides the type, so anything that is not an AssetItem gets
        // the ad layout, including an object of an unexpected kind.
        return items.get(position) instanceof AssetItem ? TYPE_ASSET : TYPE_AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ASSET ? R.layout.item_asset : R.layout.item_native;
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. No views
        // are cached in it, so each bind looks them up again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof AssetItem) {
            AssetItem asset = (AssetItem) item;
            ((TextView) holder.itemView.findViewById(R.id.asset_name)).setText(asset.name);
            new ImageRequest(ImageLoader.get(activity), Uri.parse(MyApplication.thumbnailsBaseUrl + asset.photo))
                    .into(holder.itemView.findViewById(R.id.asset_thumbnail), null);
            // The lambda captures this asset and replaces whatever listener the recycled holder
            // had from an earlier tile.
            holder.itemView.setOnClickListener(view -> open(asset));
            // Returning here keeps tiles out of the ad path below, which casts itemView to
            // FrameLayout.
            return;
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        // A recycled ad row may still hold the previous item's view, so it is emptied first.
        container.removeAllViews();
        View adView;
        if (item instanceof View) {
            adView = (View) item;
            // A view can have only one parent. A loaded ad view bound again after scrolling may
            // still sit in its old container, and addView would throw IllegalStateException unless
            // it is detached first.
            if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        } else {
            // A NativeAd or a StartApp native gets a text line of "Ad: " plus its headline or
            // title. Any other object, such as an AppLovin slot not yet loaded, gets an empty
            // TextView.
            TextView title = new TextView(activity);
            if (item instanceof NativeAd) title.setText("Ad: " + ((NativeAd) item).getHeadline());
            if (item instanceof NativeAdDetails) title.setText("Ad: " + ((NativeAdDetails) item).getTitle());
            adView = title;
        }
        container.addView(adView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void open(AssetItem asset) {
        // Showing the interstitial does not wait for it to close, so PictureActivity starts right
        // after. A null ad matches neither instanceof, and the picture opens directly.
        if (asset.ad instanceof InterstitialAd) ((InterstitialAd) asset.ad).show(activity);
        if (asset.ad instanceof StartAppAd) ((StartAppAd) asset.ad).showAd();
        activity.startActivity(new Intent(activity, PictureActivity.class)
                .setData(Uri.parse(MyApplication.wallpapersBaseUrl + asset.photo)));
    }
}
