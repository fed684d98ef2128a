// Stand-in for the ad SDK's fingerprint store: records by key.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class FingerprintStore {
    public final Map<String, FingerprintRecord> records = new HashMap<>();

    public FingerprintRecord find(String key) {
        return records.get(key);
    }
}
