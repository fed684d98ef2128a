// Stand-in for the ad SDK's lifecycle event emitter.
package app.core;

public class LifecycleEmitter extends Emitter<LifecycleListener> {
    public LifecycleEmitter(Object... parts) {
        super(parts);
    }
}
