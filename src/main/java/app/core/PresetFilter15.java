/*
 * Passes only zero and unit factors to MatrixFilter; context goes unused.
 */
package app.core;

import android.content.Context;

/** Mono: plain grey. */
public class PresetFilter15 extends MatrixFilter {
    public PresetFilter15(Context context) {
        super(0f, 1f, 1f, 1f, 1f, 0);
    }
}
