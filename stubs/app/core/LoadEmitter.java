// Stand-in for the ad SDK's load event emitter.
package app.core;

public class LoadEmitter extends Emitter<LoadListener> {
    public LoadEmitter(Object... parts) {
        super(parts);
    }
}
