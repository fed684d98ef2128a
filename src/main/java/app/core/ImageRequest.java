/*
 * Wraps a Glide drawable request so options can be added before the load is started into an image
 * view.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * One load into an image view.
 */
public class ImageRequest {

    public RequestBuilder<Drawable> builder;

    public ImageRequest(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public ImageRequest apply(RequestOptions options) {
        // Keeps the builder that Glide's apply returns, so later calls build on it.
        builder = builder.apply(options);
        return this;
    }

    /**
     * Adds ImageOptions' centre-crop and returns this request.
     */
    public Object applyDefaultOptions() {
        return apply(new ImageOptions().build());
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
