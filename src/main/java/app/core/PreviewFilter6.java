package app.core;

import android.content.Context;

/** Thumbnail 6: the colour of PresetFilter6. */
public class PreviewFilter6 extends PresetFilter6 {
    public PreviewFilter6(Context context) {
        super(context);
    }
}
