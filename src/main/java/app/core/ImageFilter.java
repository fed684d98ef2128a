package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A transform of a bitmap into a new bitmap; the source is left as it is. Also holds the pixel
 * helpers the filters share.
 */
public abstract class ImageFilter {
    /** A second image for filters that draw with one (BlendFilter's overlay). */
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public abstract Bitmap apply(Bitmap source);

    /** The source drawn through a colour matrix into a new ARGB_8888 bitmap. */
    static Bitmap withMatrix(Bitmap source, ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }

    /**
     * Saturation (1 keeps it, 0 is grey), then contrast about mid-grey (1 keeps it), then a gain
     * per channel, then lift added to all three channels.
     */
    static ColorMatrix tone(float saturation, float contrast, float r, float g, float b, float lift) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float offset = 128 * (1 - contrast);
        matrix.postConcat(new ColorMatrix(new float[]{
                r * contrast, 0, 0, 0, r * offset + lift,
                0, g * contrast, 0, 0, g * offset + lift,
                0, 0, b * contrast, 0, b * offset + lift,
                0, 0, 0, 1, 0}));
        return matrix;
    }

    static int[] pixels(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    /**
     * 3x3 kernel: an amount above 0 sharpens by it, one below 0 blends toward the 3x3 mean by
     * -amount (-1: box blur).
     */
    static float[] sharpen(float amount) {
        float[] k = new float[9];
        for (int j = 0; j < 9; j++) {
            k[j] = amount > 0 ? (j % 2 == 1 ? -amount : 0) : -amount / 9;
        }
        k[4] = amount > 0 ? 1 + 4 * amount : 1 + amount - amount / 9;
        return k;
    }

    /**
     * 3x3 convolution with the edge pixels repeated. A neighbour channel more than limit away
     * from the centre's counts as the centre's (255: plain convolution; less: edges are kept).
     */
    static int[] convolve(int[] px, int w, int h, float[] k, int limit) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                float r = 0, g = 0, b = 0;
                for (int j = 0; j < 9; j++) {
                    int ny = Math.min(h - 1, Math.max(0, y + j / 3 - 1));
                    int n = px[ny * w + Math.min(w - 1, Math.max(0, x + j % 3 - 1))];
                    r += k[j] * near(n >> 16, c >> 16, limit);
                    g += k[j] * near(n >> 8, c >> 8, limit);
                    b += k[j] * near(n, c, limit);
                }
                out[y * w + x] = argb(c >>> 24, r, g, b);
            }
        }
        return out;
    }

    private static int near(int n, int c, int limit) {
        n &= 255;
        c &= 255;
        return Math.abs(n - c) > limit ? c : n;
    }

    static int argb(int alpha, float r, float g, float b) {
        return alpha << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
