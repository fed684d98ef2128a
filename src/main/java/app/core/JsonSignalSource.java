/*
 * Produces a JsonSignal off the calling path. fetch submits a task to the service, which must be a
 * TaskExecutor or the cast throws ClassCastException. The task builds a fresh JSONObject, lets the
 * collector fill it using the stored context and key, and wraps the result.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class JsonSignalSource implements SignalSource<JsonSignal> {
    public final SignalCollector collector;
    public final Context context;
    public final String key;
    public final Service service;

    public JsonSignalSource(SignalCollector collector, Context context, String key, Service service) {
        this.collector = collector;
        this.context = context;
        this.key = key;
        this.service = service;
    }

    @Override
    public final Task<JsonSignal> fetch() {
        return ((TaskExecutor) this.service).submit(new Callable() {
            @Override
            public final Object call() {
                JSONObject jsonObject = new JSONObject();
                SignalCollector collector = JsonSignalSource.this.collector;
                // With no collector the task still completes, wrapping an empty object.
                if (collector != null) {
                    collector.collect(context, key, jsonObject);
                }
                return new JsonSignal(jsonObject);
            }
        });
    }
}
