package app.core;

import android.content.Context;

/** Thumbnail 4: the colour of PresetFilter4. */
public class PreviewFilter4 extends PresetFilter4 {
    public PreviewFilter4(Context context) {
        super(context);
    }
}
