package app.core;

/** Edge detection: a 3x3 Laplacian, so flat areas go black and edges light up; strength 50 is gain 1. */
public class EdgeFilter extends Filter {
    public EdgeFilter(int strength) {
        super(strength);
    }

    @Override
    int[] transform(int[] px, int w, int h) {
        float a = strength / 50f;
        float[] k = {-a, -a, -a, -a, 8 * a, -a, -a, -a, -a};
        return convolve(px, w, h, k, 255);
    }
}
