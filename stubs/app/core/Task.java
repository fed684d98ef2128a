// Stand-in for the ad SDK's listenable future: a FutureTask.
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class Task<T> extends FutureTask<T> {
    public Task(Callable<T> callable) {
        super(callable);
    }
}
