package image;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

/** One image to load from its URI. */
public final class ImageRequest {
    public final ImageLoader loader;
    public final Uri uri;

    public ImageRequest(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    /** Loads the image into the view; the callback, when given, hears how it went. */
    public void into(ImageView view, Callback callback) {
        loader.picasso.load(uri).into(view, callback);
    }
}
