package app.core;

import android.content.Context;
import android.graphics.Bitmap;

/** Draws currentBitmap through one glitch effect at a time: the one added last. */
public class FilterManager {
    public Bitmap currentBitmap;
    public final FilterPipeline.Renderer renderer = new FilterPipeline.Renderer();

    public FilterManager(Context context) {
    }

    public void requestRender() {
        renderer.render();
    }

    /** The new filter takes the place of the one before. */
    public void addFilter(Filter filter) {
        renderer.setFilter(filter);
    }

    /** currentBitmap through the last added filter. */
    public Bitmap build() {
        renderer.setImageBitmap(currentBitmap, false);
        return renderer.render();
    }
}
