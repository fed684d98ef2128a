/*
 * Fixed factors go to MatrixFilter; the context argument is ignored.
 */
package app.core;

import android.content.Context;

/** Rose: a pink cast. */
public class PresetFilter8 extends MatrixFilter {
    public PresetFilter8(Context context) {
        super(1f, 1f, 1.15f, 0.92f, 1.05f, 5);
    }
}
