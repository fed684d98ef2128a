/*
 * Rounds each colour channel to the nearest multiple of one even step and passes alpha through
 * unchanged.
 */
package app.core;

/** Cuts each channel to a few levels: 10 - strength / 10 of them, at least 2 (50 gives 5). */
public class PosterizeFilter extends Filter {
    public PosterizeFilter(int strength) {
        super(strength);
    }

    @Override
    int[] transform(int[] px, int w, int h) {
        // Above strength 80 the count falls below 2 and is clamped: strength 90 gives 2 levels and
        // a step of 255, so each channel becomes 0 or 255.
        float step = 255f / (Math.max(2, 10 - strength / 10) - 1);
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            out[i] = argb(p >>> 24, level(p >> 16, step), level(p >> 8, step), level(p, step));
        }
        return out;
    }

    private static float level(int channel, float step) {
        // Masking with 255 lets callers pass a shifted pixel; with step 63.75, 100 / 63.75 rounds
        // to 2, giving 127.5.
        return Math.round((channel & 255) / step) * step;
    }
}
