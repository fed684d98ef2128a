// Stand-in for the ad SDK's bundle-signal task: snapshots its provider's bundle.
package app.core;

import java.util.concurrent.Callable;

public final class SnapshotCallable implements Callable<Snapshot> {
    public final BundleProvider provider;

    public SnapshotCallable(BundleProvider provider) {
        this.provider = provider;
    }

    @Override
    public Snapshot call() {
        return new Snapshot(provider.bundle);
    }
}
