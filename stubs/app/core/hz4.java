// Stand-in for a blur library's factor (app.core name hz4), not served: a and b the source's width
// and height, c the blur radius, d the down-sampling divisor, e the tint colour.
package app.core;

import android.graphics.Color;

public final class hz4 {

    public int a;
    public int b;
    public int c = 25;
    public int d = 1;
    public int e = Color.TRANSPARENT;
}
