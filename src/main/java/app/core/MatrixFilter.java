package app.core;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/** An ImageFilter that draws the source through one colour matrix (see ImageFilter.tone). */
public class MatrixFilter extends ImageFilter {
    final ColorMatrix matrix;

    MatrixFilter(float saturation, float contrast, float r, float g, float b, float lift) {
        matrix = tone(saturation, contrast, r, g, b, lift);
    }

    @Override
    public Bitmap apply(Bitmap source) {
        return withMatrix(source, matrix);
    }
}
