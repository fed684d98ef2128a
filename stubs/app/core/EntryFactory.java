// Stand-in helper for the ad SDK's listener-entry factories: each get() pairs the listener and executor its inputs give.
package app.core;

import java.util.concurrent.Executor;

public class EntryFactory<L> extends BuildFactory<ListenerEntry<L>> {
    @SuppressWarnings("unchecked")
    public EntryFactory(Object listener, Object executor) {
        super(v -> new ListenerEntry<>((L) v[0], (Executor) v[1]), listener, executor);
    }
}
