package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * The adjust tab: the photo with the ten bars applied. Bars run 0..255 and start at START, where
 * they change nothing; above it a property grows, below it shrinks.
 */
public class FilterProcessor {
    /** Brightness, contrast, saturation, hue, sharpness, warmth, vignette, tint, highlights, shadows. */
    static final float[] START = {127, 127, 127, 127, 127, 127, 127, 0, 127, 127};
    public final Bitmap photo;

    public FilterProcessor(Context context, Bitmap photo) {
        this.photo = photo;
    }

    public Bitmap apply(float[] values) {
        float[] offsets = new float[START.length];
        boolean changed = false;
        for (int i = 0; i < offsets.length; i++) {
            // Each bar as -1..1 about its start; tint, which starts at 0, as 0..1.
            offsets[i] = (values[i] - START[i]) / (i == 7 ? 255f : 127f);
            changed |= offsets[i] != 0;
        }
        if (!changed) return photo;

        // Brightness, contrast, saturation, warmth and tint (green down: magenta) in one matrix.
        ColorMatrix matrix = ImageFilter.tone(1 + offsets[2], 1 + 0.8f * offsets[1], 1 + 0.2f * offsets[5], 1 - 0.3f * offsets[7], 1 - 0.2f * offsets[5], 100 * offsets[0]);
        matrix.postConcat(hue(180 * offsets[3]));
        Bitmap out = ImageFilter.withMatrix(photo, matrix);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = ImageFilter.pixels(out);
        if (offsets[4] != 0) px = ImageFilter.convolve(px, w, h, ImageFilter.sharpen(offsets[4]), 255);

        // Vignette darkens (below start: lightens) toward the corners; highlights and shadows
        // brighten or darken the light and the dark tones.
        float cx = w / 2f, cy = h / 2f, corner = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = px[y * w + x], r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
                float f = 1 - 0.8f * offsets[6] * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / corner;
                float light = (0.299f * r + 0.587f * g + 0.114f * b) / 255;
                float add = 80 * (offsets[8] * light * light + offsets[9] * (1 - light) * (1 - light));
                px[y * w + x] = ImageFilter.argb(p >>> 24, r * f + add, g * f + add, b * f + add);
            }
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Rotation of the hue by degrees, keeping luminance (the SVG hueRotate matrix). */
    static ColorMatrix hue(float degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees)), s = (float) Math.sin(Math.toRadians(degrees));
        return new ColorMatrix(new float[]{
                .213f + c * .787f - s * .213f, .715f - c * .715f - s * .715f, .072f - c * .072f + s * .928f, 0, 0,
                .213f - c * .213f + s * .143f, .715f + c * .285f + s * .140f, .072f - c * .072f - s * .283f, 0, 0,
                .213f - c * .213f - s * .787f, .715f - c * .715f + s * .715f, .072f + c * .928f + s * .072f, 0, 0,
                0, 0, 0, 1, 0});
    }
}
