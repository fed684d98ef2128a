/*
 * A Runnable that, when run, sends the stored JSON payload through the web view bridge under the
 * AFMA_updateActiveView message name.
 */
package app.core;

import org.json.JSONObject;

public final class UpdateActiveViewTask implements Runnable {
    public final WebViewBridge webViewBridge;
    public final JSONObject payload;

    public UpdateActiveViewTask(WebViewBridge webViewBridge, JSONObject payload) {
        this.webViewBridge = webViewBridge;
        this.payload = payload;
    }

    @Override
    public final void run() {
        webViewBridge.send("AFMA_updateActiveView", payload);
    }
}
