// Stand-in for Guava's ListenableFuture as the ad SDK's helpers return it: a Task.
package app.core;

import java.util.concurrent.Callable;

public class ResultFuture<T> extends Task<T> {
    public ResultFuture(Callable<T> callable) {
        super(callable);
    }
}
