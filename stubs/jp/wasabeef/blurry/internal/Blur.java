// Stand-in for the Blurry library's blur, not served: rs() blurs with RenderScript, and throws
// RSRuntimeException where RenderScript can't load; stack() is the plain-Java box blur that callers
// fall back to.
package jp.wasabeef.blurry.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * stack() averages each pixel over a flat window, a box blur, not the weighted stack blur the
 * library's stack() uses, so for the same radius its output differs from the library's.
 */
public final class Blur {

    private Blur() {
    }

    public static Bitmap rs(Context context, Bitmap bitmap, int radius) {
        RenderScript script;
        try {
            script = RenderScript.create(context);
        } catch (RSRuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RSRuntimeException("RenderScript can't load: " + e);
        }
        Allocation input = Allocation.createFromBitmap(script, bitmap);
        Allocation output = Allocation.createTyped(script, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
        blur.setInput(input);
        blur.setRadius(Math.min(25, Math.max(1, radius)));
        blur.forEach(output);
        output.copyTo(bitmap);
        script.destroy();
        return bitmap;
    }

    /** A box blur of the given radius, run horizontally then vertically. */
    public static Bitmap stack(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = boxBlur(pixels, width, height, radius, 1, width);
        pixels = boxBlur(pixels, height, width, radius, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Averages each line of length pixels (step apart) over a window of 2 * radius + 1. */
    private static int[] boxBlur(int[] in, int length, int lines, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int color = in[base + k * step];
                    a += color >>> 24;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        return out;
    }
}
