package app.core;

import android.content.Context;

/** Thumbnail 17: the colour of DefaultPresetFilter. */
public class PreviewFilter17 extends DefaultPresetFilter {
    public PreviewFilter17(Context context) {
        super(context);
    }
}
