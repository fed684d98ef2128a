// Stand-in for the ad SDK's fingerprint model: a store of records and the key to look up.
package app.core;

public class FingerprintSource {
    public boolean needsUpdate;
    public final FingerprintStore store = new FingerprintStore();
    public String key;

    /** Nothing to reload here; marks the store current. */
    public void update() {
        needsUpdate = false;
    }
}
