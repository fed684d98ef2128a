package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Text and layout helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Joins the parts into a builder of the given starting capacity. */
    public static String concat(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Shows the fragment's string resource in the given view. */
    public static void setLocalizedText(Fragment fragment, int stringId, TextView view) {
        view.setText(fragment.getString(stringId));
    }
}
