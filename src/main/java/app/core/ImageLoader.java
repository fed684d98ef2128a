/*
 * Static entry points that wrap a Glide request manager for a context or an activity in an
 * ImageRequestManager, which starts the loads.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into views, handed on to Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(Glide.with(context));
    }

    /**
     * Another name for with(context).
     */
    public static ImageRequestManager forContext(Context context) {
        return with(context);
    }

    public static ImageRequestManager forActivity(Activity activity) {
        return new ImageRequestManager(Glide.with(activity));
    }
}
