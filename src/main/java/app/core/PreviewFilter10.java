package app.core;

import android.content.Context;

/** Thumbnail 10: the colour of PresetFilter10. */
public class PreviewFilter10 extends PresetFilter10 {
    public PreviewFilter10(Context context) {
        super(context);
    }
}
