/*
 * Passes fixed factors to MatrixFilter and leaves context unused.
 */
package app.core;

import android.content.Context;

/** Emerald: a green cast. */
public class PresetFilter9 extends MatrixFilter {
    public PresetFilter9(Context context) {
        super(1f, 1f, 0.9f, 1.12f, 0.9f, 0);
    }
}
