// Stand-in for the ad SDK's listening executor service: runs each callable as a Task on its executor.
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskExecutor implements ExecutorProvider, Service {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public <T> Task<T> submit(Callable<T> callable) {
        Task<T> task = new Task<>(callable);
        executor.execute(task);
        return task;
    }

    public <T> Task<T> execute(Callable<T> callable) {
        return submit(callable);
    }
}
