package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

/**
 * The blend tab's picture work: the chosen row's picture laid over the photo at an opacity.
 */
public class ImageHelper {

    public final EditActivity activity;
    public int opacity = 255;

    public ImageHelper(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * The picture of row PhotoHelper.selectedBlendIndex over the tab's input photo, at the opacity
     * (0 to 255).
     */
    public Bitmap blendPicture(int opacity) {
        this.opacity = opacity;
        Bitmap picture = BitmapFactory.decodeResource(activity.getResources(), PhotoHelper.blendThumbIds[PhotoHelper.selectedBlendIndex]);
        return FilterFragment2.blendBitmaps(PhotoHelper.overlayRegistry.bitmap, picture, opacity);
    }
}
