/*
 * Changes contrast by scaling each colour channel's distance from 128, keeping alpha.
 */
package app.core;

/** Stretches each channel about mid-grey by 1 + strength / 50 (50 doubles the contrast). */
public class ContrastFilter extends Filter {
    public ContrastFilter(int strength) {
        super(strength);
    }

    @Override
    int[] transform(int[] px, int w, int h) {
        float c = 1 + strength / 50f;
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            // With strength 50, c is 2, so a red of 160 becomes 2 × 32 + 128 = 192.
            out[i] = argb(p >>> 24, c * ((p >> 16 & 255) - 128) + 128, c * ((p >> 8 & 255) - 128) + 128, c * ((p & 255) - 128) + 128);
        }
        return out;
    }
}
