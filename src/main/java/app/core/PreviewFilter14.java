package app.core;

import android.content.Context;

/** Thumbnail 14: the colour of PresetFilter14. */
public class PreviewFilter14 extends PresetFilter14 {
    public PreviewFilter14(Context context) {
        super(context);
    }
}
