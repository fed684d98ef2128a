// Stand-in for the ad SDK's signal collector: puts the signals it holds for a key into a request's JSON.
package app.core;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalCollector {
    public final Map<String, Object> signals = new HashMap<>();

    public void collect(Context context, String key, JSONObject json) {
        try {
            json.put(key, signals.get(key));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
