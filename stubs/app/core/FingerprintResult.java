// Stand-in for the ad SDK's fingerprint signal: holds the bundle it was built with.
package app.core;

public class FingerprintResult extends Built implements Payload {
    public FingerprintResult(Object... parts) {
        super(parts);
    }
}
