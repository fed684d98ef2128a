// Stand-in for the ad SDK's fingerprint record.
package app.core;

public class FingerprintRecord {
    public final String fingerprint;
    public final String vFingerprint;
    public final String verticalHash;

    public FingerprintRecord(String fingerprint, String vFingerprint, String verticalHash) {
        this.fingerprint = fingerprint;
        this.vFingerprint = vFingerprint;
        this.verticalHash = verticalHash;
    }
}
