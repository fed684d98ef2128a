// Stand-in for the ad SDK's shared executor provider: the direct executor, running each task on the calling thread.
package app.core;

import java.util.concurrent.Executor;

public final class SharedProvider implements Provider<Executor> {
    public static final SharedProvider instance = new SharedProvider();

    @Override
    public Executor get() {
        return Runnable::run;
    }
}
