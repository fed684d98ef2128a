package app.core;

import android.content.Context;

/** Thumbnail 7: the colour of PresetFilter7. */
public class PreviewFilter7 extends PresetFilter7 {
    public PreviewFilter7(Context context) {
        super(context);
    }
}
