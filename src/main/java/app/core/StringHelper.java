package app.core;

/**
 * String building helpers.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String... parts) {
        return join(new StringBuilder(), parts);
    }

    /** Returns a builder sized for the text plus the given number of extra characters. */
    public static StringBuilder sizeHint(String text, int extra) {
        return new StringBuilder(String.valueOf(text).length() + extra);
    }

    /** Appends the parts to the builder and returns the whole text. */
    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
