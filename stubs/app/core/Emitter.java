// Stand-in helper for the ad SDK's event emitters: passes each event to its listeners, each on its entry's executor.
package app.core;

import java.util.Set;
import java.util.function.Consumer;

public class Emitter<L> extends Built {
    public Emitter(Object... parts) {
        super(parts);
    }

    @SuppressWarnings("unchecked")
    public void emit(Consumer<? super L> event) {
        for (ListenerEntry<L> entry : (Set<ListenerEntry<L>>) parts[0]) {
            entry.executor.execute(() -> event.accept(entry.listener));
        }
    }
}
