// Stand-in for the ad SDK's event module: the executor state events are told on.
package app.core;

import java.util.concurrent.Executor;

public class EventBusModule {
    public final Provider<Executor> executor = SharedProvider.instance;
}
