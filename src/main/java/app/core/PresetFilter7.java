/*
 * Hands MatrixFilter fixed factors; the context argument goes unused.
 */
package app.core;

import android.content.Context;

/** High contrast. */
public class PresetFilter7 extends MatrixFilter {
    public PresetFilter7(Context context) {
        super(1.1f, 1.5f, 1f, 1f, 1f, 0);
    }
}
