// Stand-in for the ad SDK's app event dispatcher factory: each get() builds a new one from its inputs.
package app.core;

public class AppEventDispatcherFactory extends BuildFactory<AppEventDispatcher> {
    public AppEventDispatcherFactory(Object... inputs) {
        super(AppEventDispatcher::new, inputs);
    }
}
