/*
 * Supplies a Snapshot task on each get call by wrapping this provider and its bundle in a
 * SnapshotCallable and submitting it, which requires executorProvider to be a TaskExecutor.
 */
package app.core;

import android.os.Bundle;

public final class BundleProvider implements Provider<Task<Snapshot>> {
    public final ExecutorProvider executorProvider;
    public final Bundle bundle;

    public BundleProvider(ExecutorProvider executorProvider, Bundle bundle) {
        this.executorProvider = executorProvider;
        this.bundle = bundle;
    }

    @Override
    public final Task<Snapshot> get() {
        SnapshotCallable callable = new SnapshotCallable(this);
        return ((TaskExecutor) executorProvider).execute(callable);
    }
}
