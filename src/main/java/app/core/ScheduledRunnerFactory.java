/*
 * Builds a ScheduledRunner from a scheduled executor and a network client. get pulls both from
 * their providers on every call, so each call yields a new runner. provide does the same for
 * values the caller already holds.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledRunnerFactory implements ObjectFactory {
    public final ValueProvider<NetworkClient> clientProvider;
    public final ValueProvider<ScheduledExecutorService> schedulerProvider;

    /**
     * Takes the scheduler provider first and the client provider second, the reverse of the field
     * order.
     */
    public ScheduledRunnerFactory(ValueProvider<ScheduledExecutorService> schedulerProvider, ValueProvider<NetworkClient> clientProvider) {
        this.schedulerProvider = schedulerProvider;
        this.clientProvider = clientProvider;
    }

    public static ScheduledRunner provide(ScheduledExecutorService scheduledExecutorService, NetworkClient networkClient) {
        ScheduledRunner runner = new ScheduledRunner(scheduledExecutorService, networkClient);
        ProvisionChecks.checkNotNull(runner, "Cannot return null from a non-@Nullable @Provides method");
        return runner;
    }

    @Override
    public final Object get() {
        ScheduledExecutorService scheduledExecutorService = this.schedulerProvider.get();
        NetworkClient networkClient = this.clientProvider.get();
        ScheduledRunner runner = new ScheduledRunner(scheduledExecutorService, networkClient);
        ProvisionChecks.checkNotNull(runner, "Cannot return null from a non-@Nullable @Provides method");
        return runner;
    }
}
