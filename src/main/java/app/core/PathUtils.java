package app.core;

import java.io.File;

/**
 * File path helpers.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** The path of child inside the parent folder. */
    public static String combine(String parent, String child) {
        return new File(parent, child).getPath();
    }
}
