// Stand-in for the ad SDK's listener entry: a listener and the executor it is told on.
package app.core;

import java.util.concurrent.Executor;

public final class ListenerEntry<L> {
    public final L listener;
    public final Executor executor;

    public ListenerEntry(L listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
