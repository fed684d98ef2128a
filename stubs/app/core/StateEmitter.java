// Stand-in for the ad SDK's state event emitter.
package app.core;

public class StateEmitter extends Emitter<StateListener> {
    public StateEmitter(Object... parts) {
        super(parts);
    }
}
