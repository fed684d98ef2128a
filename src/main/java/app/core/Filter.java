package app.core;

import android.graphics.Bitmap;

/** A glitch-tab effect on the pixels; strength runs 0..100 (the callers pass 50). */
public abstract class Filter extends ImageFilter {
    final int strength;

    Filter(int strength) {
        this.strength = strength;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        return Bitmap.createBitmap(transform(pixels(source), w, h), w, h, Bitmap.Config.ARGB_8888);
    }

    /** New ARGB pixels from the source's, row by row. */
    abstract int[] transform(int[] px, int w, int h);
}
