package app.core;

/**
 * Edge-keeping smoothing: each channel takes the 3x3 mean of the neighbours within strength of it,
 * so small noise fades and larger steps stay sharp.
 */
public class SmoothFilter extends Filter {
    public SmoothFilter(int strength) {
        super(strength);
    }

    @Override
    int[] transform(int[] px, int w, int h) {
        return convolve(px, w, h, sharpen(-1), strength);
    }
}
