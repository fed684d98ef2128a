// Stand-in for the ad SDK's shared settings: the fingerprint settings and values.
package app.core;

public class SettingsData {
    public FingerprintSource fingerprintSource;
    public boolean fingerprintDisabled;
    public boolean verticalHashDisabled;
    public String fingerprint;
    public String verticalHash;

    public FingerprintSource getFingerprintSource() {
        return fingerprintSource;
    }

    public boolean isFingerprintDisabled() {
        return fingerprintDisabled;
    }

    public boolean isVerticalHashDisabled() {
        return verticalHashDisabled;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getVerticalHash() {
        return verticalHash;
    }

    public void setVerticalHash(String verticalHash) {
        this.verticalHash = verticalHash;
    }
}
