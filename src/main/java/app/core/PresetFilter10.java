/*
 * Hands MatrixFilter fixed factors; the context argument is never used.
 */
package app.core;

import android.content.Context;

/** Golden: warm and rich. */
public class PresetFilter10 extends MatrixFilter {
    public PresetFilter10(Context context) {
        super(1.2f, 1.05f, 1.2f, 1.05f, 0.7f, 0);
    }
}
