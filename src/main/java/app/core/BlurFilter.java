package app.core;

/** Box blur: one 3x3 pass, plus one more for each 25 of strength. */
public class BlurFilter extends Filter {
    public BlurFilter(int strength) {
        super(strength);
    }

    @Override
    int[] transform(int[] px, int w, int h) {
        for (int pass = 0; pass <= strength / 25; pass++) px = convolve(px, w, h, sharpen(-1), 255);
        return px;
    }
}
