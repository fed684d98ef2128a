package app.core;

import android.content.Context;

/** The filter tab's pipeline, whose image is the photo being edited. */
public class FilterEngine {
    public Context context;
    public FilterPipeline pipeline;

    public FilterEngine(Context context) {
        this.context = context;
        pipeline = new FilterPipeline(context);
        pipeline.setImage(PhotoHelper.overlayRegistry.bitmap);
    }
}
