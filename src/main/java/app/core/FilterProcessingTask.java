/*
 * Builds filter previews off the UI thread: before the work it shows EditActivity's loader, in the
 * background it generates thumbnails and six filter previews from 150x150 copies of the style
 * registry bitmap, and afterwards it hides the loader and cover and lets touches through again.
 * The context must be an EditActivity, because onPostExecute casts it. Results land in
 * PhotoHelper's static glitchThumbnails array rather than in the return value, which is always the
 * string "true".
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.prinolix.ai.cartoonface.Activities.EditActivity;

public class FilterProcessingTask  extends AsyncTask {

    public Context context;

    public FilterProcessingTask(Context context) {

        this.context = context;
    }

    @Override
    public void onPreExecute() {

        EditActivity.showProcessLoader();
        super.onPreExecute();
        Log.d("Filter Pre Processing", "On pre Exceute......");
    }

    @Override
    public Object doInBackground(Object[] objects) {
        Bitmap bitmap = PhotoHelper.scaleBitmap(PhotoHelper.styleRegistry.bitmap, 150, 150);
        try {
            ThumbnailGenerator thumbnailGenerator = new ThumbnailGenerator(context, bitmap);
            thumbnailGenerator.loadThumbnails();
        } catch (Exception e) {
            // A thumbnail failure is only logged, so the filter previews below are still built.
            Crashlytics.logException(e);
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(PhotoHelper.styleRegistry.bitmap, 150, 150, true);
        FilterManager manager = new FilterManager(context);
        // The manager renders from the 150x150 copy, so each build yields a thumbnail-sized
        // bitmap.
        manager.currentBitmap = scaledBitmap;
        manager.renderer.setImageBitmap(scaledBitmap, false);
        manager.requestRender();
        long currentTimeMillis = System.currentTimeMillis();
        // i runs from 2 to 7, six filters filling glitchThumbnails[0] to [5], so the array needs at
        // least six slots.
        int i = 2;

            while (i < 8) {
            Filter filter;
            if (i == 2) {
                filter = new BlurFilter(50);
            } else if (i == 3) {
                filter = new ContrastFilter(50);
            } else if (i == 4) {
                filter = new SharpenFilter(50);
            } else if (i == 5) {
                filter = new EdgeFilter(50);
            } else if (i == 6) {
                filter = new PosterizeFilter(50);
            } else {
                filter = new SmoothFilter(50);
            }
            manager.addFilter(filter);
            // Offsetting by 2 maps i=2 (blur) to slot 0 and i=7 (smooth) to slot 5.
            PhotoHelper.glitchThumbnails[i - 2] = manager.build();
            i ++;
        }
        // Logs how many milliseconds the six preview builds took.
        Log.i("GlitchTime", "" + (System.currentTimeMillis() - currentTimeMillis));

        return "true";

    }

    @Override
    public void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(Object s) {
        super.onPostExecute(s);
        EditActivity.hideProcessLoader();
        // Hiding the cover layout and clearing FLAG_NOT_TOUCHABLE below gives input back to the
        // edit screen once the previews exist.
        EditActivity.coverLayout.setVisibility(View.GONE);
        ((EditActivity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
