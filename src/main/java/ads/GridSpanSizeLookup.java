package ads;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galretra.development.MainActivity;

/** In the two-column grid a wallpaper takes one column and an ad row both. */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return MainActivity.nativeAdItems.get(position) instanceof AssetItem ? 1 : 2;
    }
}
