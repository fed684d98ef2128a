/*
 * Each call builds a new ConfigContainer from the registry's primary and secondary config values,
 * served through one shared Callable instance.
 */
package app.core;

import java.util.concurrent.Callable;

public final class CallableHolder implements Callable {

    public static final Callable INSTANCE = new CallableHolder();

    @Override
    public final Object call() {
        ConfigContainer configContainer = new ConfigContainer(ServiceRegistry.instance.configSource.getPrimary(), ServiceRegistry.instance.configSource.getSecondary());
        return configContainer;
    }
}
