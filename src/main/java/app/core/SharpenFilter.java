package app.core;

/** Sharpens with a 3x3 kernel; strength 50 gives a centre weight of 5. */
public class SharpenFilter extends Filter {
    public SharpenFilter(int strength) {
        super(strength);
    }

    @Override
    int[] transform(int[] px, int w, int h) {
        return convolve(px, w, h, sharpen(strength / 50f), 255);
    }
}
