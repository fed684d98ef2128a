package app.core;

import android.graphics.Bitmap;

/**
 * Holds one bitmap of the edit screen's state.
 */
public class BitmapRegistry {

    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean hasBitmap() {
        return bitmap != null;
    }
}
