package app.core;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options of a picture load: cropped to fill its view.
 */
public final class ImageOptions {

    public RequestOptions build() {
        return new RequestOptions().centerCrop();
    }
}
