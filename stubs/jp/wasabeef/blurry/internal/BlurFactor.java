// Stand-in for the Blurry library's blur factor, not served: the source's width and height, the
// blur radius, the down-sampling divisor and the tint colour.
package jp.wasabeef.blurry.internal;

import android.graphics.Color;

public final class BlurFactor {

    public int width;
    public int height;
    public int radius = 25;
    public int sampling = 1;
    public int color = Color.TRANSPARENT;
}
