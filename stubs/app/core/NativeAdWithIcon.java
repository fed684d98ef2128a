// Stand-in for Google Mobile Ads' native ad with its icon asset (app.core name NativeAdWithIcon),
// not served: it holds the assets it is given.
package app.core;

import android.graphics.drawable.Drawable;

public class NativeAdWithIcon extends AdSlot {

    public Icon icon;

    /** An image asset of the ad. */
    public static final class Icon {
        public final Drawable drawable;

        public Icon(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
