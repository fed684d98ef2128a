// Stand-in for the sticker view library's BitmapStickerIcon (app.core name x35), not served: a
// drawable shown at one corner of the chosen sticker, whose handler p acts on touches.
package app.core;

import android.graphics.drawable.Drawable;

public class x35 {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final float RADIUS = 30f;

    public final Drawable drawable;
    /** The corner, one of the four constants above. */
    public final int gravity;
    public StickerIconHandler p;

    public x35(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }
}
