package app.core;

/**
 * Helpers of the safe-parcel readers and of the ad SDK's providers.
 */
public final class Utils {

    private Utils() {
    }
    // (issue 14) safe-parcel reader helpers go below this line.

    // (issue 11) provider and future helpers go below this line.

    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** A future already done with the given value. */
    public static <T> ResultFuture<T> immediateResult(T value) {
        ResultFuture<T> future = new ResultFuture<>(() -> value);
        future.run();
        return future;
    }

}
