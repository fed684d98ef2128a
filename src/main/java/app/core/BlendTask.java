package app.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

/**
 * Blends the blend tab's picture over the photo off the main thread: the picture at the helper's
 * opacity becomes the filter result, which is mixed with the photo at the given intensity.
 */
public class BlendTask extends AsyncTask<Integer, Void, Bitmap> {

    public final ImageHelper imageHelper;

    public BlendTask(ImageHelper imageHelper) {
        this.imageHelper = imageHelper;
    }

    @Override
    public Bitmap doInBackground(Integer... intensity) {
        PhotoHelper.filterRegistry.bitmap = imageHelper.blendPicture(imageHelper.opacity);
        return FilterPresenter.blendBitmaps(PhotoHelper.overlayRegistry.bitmap, PhotoHelper.filterRegistry.bitmap, intensity[0]);
    }

    @Override
    public void onPostExecute(Bitmap result) {
        PhotoHelper.blendRegistry.setBitmap(result);
        EditActivity.mainImageView.setImageBitmap(result);
    }
}
