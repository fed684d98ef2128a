package app.core;

import com.bumptech.glide.RequestManager;

/**
 * Starts loads for one context.
 */
public final class ImageRequestManager {

    public final RequestManager manager;

    public ImageRequestManager(RequestManager manager) {
        this.manager = manager;
    }

    /** A load of a path, uri, resource id or bitmap. */
    public ImageRequest load(Object model) {
        return new ImageRequest(manager.load(model));
    }

    /** A load that hands its result on as a bitmap; its model is set on the request. */
    public BitmapRequest asBitmap() {
        return new BitmapRequest(manager.asBitmap());
    }
}
