// Stands in for the protobuf lite runtime's Internal helpers.
package app.core;

import java.util.Arrays;

/**
 * Null checks and content hashing for map keys and values.
 */
public final class ProtoUtil {

    private ProtoUtil() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Hashes by content, to agree with Arrays.equals. */
    public static int hashBytes(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }
}
