// Stand-in for the ad SDK's bridge to its ad web view.
package app.core;

import org.json.JSONObject;

public interface WebViewBridge {
    void send(String event, JSONObject payload);
}
