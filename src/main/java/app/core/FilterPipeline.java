package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo and the filters to draw it through: the renderer's one filter (getFilteredBitmap), and a
 * chain of filters run in the order they were added (render).
 */
public class FilterPipeline {
    public ImageFilter filter;
    public ImageFilter effect;
    public Bitmap bitmap;
    public final Renderer renderer = new Renderer();
    public final Chain chain = new Chain();

    public FilterPipeline(Context context) {
    }

    public void setImage(Bitmap image) {
        bitmap = image;
    }

    /** Draws bitmap through the renderer's filter; getFilteredBitmap returns the result. */
    public void requestRender() {
        renderer.setImageBitmap(bitmap, false);
        renderer.render();
    }

    public Bitmap getFilteredBitmap() {
        if (renderer.output == null) requestRender();
        return renderer.output;
    }

    /** Makes the chain the renderer's filter, so getFilteredBitmap shows bitmap through all of it. */
    public void apply() {
        renderer.setFilter(chain);
    }

    /** The chain's source through every filter added so far, in order. */
    public Bitmap render() {
        return chain.apply(chain.source);
    }

    /** Draws its image through its filter (none: the image itself) into output. */
    public static class Renderer {
        public Bitmap image;
        public ImageFilter filter;
        public Bitmap output;

        public void setFilter(ImageFilter filter) {
            this.filter = filter;
            output = null;
        }

        /** recycle is not used: the image is kept, since each render draws from it. */
        public void setImageBitmap(Bitmap image, boolean recycle) {
            this.image = image;
            output = null;
        }

        public Bitmap render() {
            return output = filter == null ? image : filter.apply(image);
        }
    }

    /** Filters run one after another, each on the result of the one before. */
    public static class Chain extends ImageFilter {
        public Bitmap source;
        final List<ImageFilter> filters = new ArrayList<>();

        /** recycle is not used: the source is kept, since each render draws from it. */
        public void setSource(Bitmap source, boolean recycle) {
            this.source = source;
        }

        public void add(ImageFilter filter) {
            filters.add(filter);
        }

        @Override
        public Bitmap apply(Bitmap source) {
            for (ImageFilter filter : filters) source = filter.apply(source);
            return source;
        }
    }
}
