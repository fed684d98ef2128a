/*
 * Gives the glitch tab seven choices. Positions 1 to 6 each pick one effect, shown by its
 * prerendered preview and drawn onto the photo by a new FilterManager.
 */
package app.core;

import android.graphics.Bitmap;

/**
 * The glitch tab: the six effects whose previews FilterProcessingTask rendered into
 * PhotoHelper.glitchThumbnails, applied to the photo through FilterManager.
 */
public class GlitchFragment extends EffectFragment {

    @Override
    public int choiceCount() {
        return 7;
    }

    @Override
    public Object thumbnail(int position) {
        // Previews are stored from index 0, so position 1 reads index 0 and position 6 reads index
        // 5.
        return PhotoHelper.glitchThumbnails[position - 1];
    }

    @Override
    public Bitmap effect(int position, Bitmap photo) {
        Filter filter;
        if (position == 1) {
            filter = new BlurFilter(50);
        } else if (position == 2) {
            filter = new ContrastFilter(50);
        } else if (position == 3) {
            filter = new SharpenFilter(50);
        } else if (position == 4) {
            filter = new EdgeFilter(50);
        } else if (position == 5) {
            filter = new PosterizeFilter(50);
        } else {
            filter = new SmoothFilter(50);
        }
        // A new manager is made on each call, so no filter from an earlier choice stays in its
        // renderer.
        FilterManager manager = new FilterManager(getContext());
        manager.currentBitmap = photo;
        manager.renderer.setImageBitmap(photo, false);
        manager.addFilter(filter);
        return manager.build();
    }
}
