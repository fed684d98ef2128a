package app.core;

import android.content.Context;

/** Thumbnail 9: the colour of PresetFilter9. */
public class PreviewFilter9 extends PresetFilter9 {
    public PreviewFilter9(Context context) {
        super(context);
    }
}
