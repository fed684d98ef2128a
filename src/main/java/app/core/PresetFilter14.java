/*
 * Fixed MatrixFilter factors with a first argument of zero; context is unused.
 */
package app.core;

import android.content.Context;

/** Sepia: grey tinted brown. */
public class PresetFilter14 extends MatrixFilter {
    public PresetFilter14(Context context) {
        super(0f, 1f, 1.07f, 0.86f, 0.62f, 10);
    }
}
