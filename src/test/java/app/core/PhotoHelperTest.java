package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoHelperTest {

    /** A zoom below 1 would ask for a window larger than the photo: it falls back to 2. */
    @Test(timeout = 20000)
    public void cropBitmapTakesAZoomBelowOneAsTwo() {
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        for (float zoom : new float[]{0.5F, 0F}) {
            Bitmap crop = PhotoHelper.cropBitmap(zoom, photo, 50, 50);
            assertEquals(50, crop.getWidth());
            assertEquals(40, crop.getHeight());
        }
    }
}
