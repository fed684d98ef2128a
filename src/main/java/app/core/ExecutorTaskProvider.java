/*
 * Each get call submits the shared CallableHolder.INSTANCE to the executor and returns a new
 * Payload task, so executorProvider must be a TaskExecutor.
 */
package app.core;

public final class ExecutorTaskProvider implements Provider<Task<Payload>> {
    public final ExecutorProvider executorProvider;

    public ExecutorTaskProvider(ExecutorProvider executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public final Task<Payload> get() {
        return ((TaskExecutor) executorProvider).execute(CallableHolder.INSTANCE);
    }
}
