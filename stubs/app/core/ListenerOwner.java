// Stand-in for the ad SDK's owner of a message listener: its executor, its handler and the headers it accepts.
package app.core;

import java.util.Map;
import java.util.concurrent.Executor;

public class ListenerOwner {
    public final Executor executor;
    public final Handler handler;
    public final Map<String, String> expected;

    public ListenerOwner(Executor executor, Handler handler, Map<String, String> expected) {
        this.executor = executor;
        this.handler = handler;
        this.expected = expected;
    }

    /** Accepts headers that carry every expected entry. */
    public boolean shouldRun(Map<String, String> headers) {
        return headers.entrySet().containsAll(expected.entrySet());
    }

    public interface Handler {
        void handle();
    }
}
