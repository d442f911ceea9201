/*
 * Lazily builds one Picasso instance and hands out the same wrapper to every caller.
 */
package image;

import android.content.Context;

import com.squareup.picasso.Picasso;

/** The app's one image loader, over Picasso. */
public final class ImageLoader {
    private static ImageLoader instance;
    public final Picasso picasso;

    private ImageLoader(Context context) {
        // The application context is used so that the singleton does not keep alive the activity
        // that first called get.
        picasso = new Picasso.Builder(context.getApplicationContext()).build();
    }

    /**
     * Synchronized so that two concurrent first calls cannot each build an instance.
     */
    public static synchronized ImageLoader get(Context context) {
        if (instance == null) instance = new ImageLoader(context);
        return instance;
    }
}
