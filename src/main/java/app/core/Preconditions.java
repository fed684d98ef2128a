package app.core;

/**
 * Argument and state checks, and the wire-format helpers that the message-set schema reads with.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Returns the provider it is given, which must not be null. */
    public static <T> T ensure(T provider) {
        return checkNotNull(provider);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
    // (issue 12) wire-format helpers go below this line.

}
