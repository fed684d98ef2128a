// Stand-in for the ad SDK's click event emitter.
package app.core;

public class ClickEmitter extends Emitter<ClickListener> {
    public ClickEmitter(Object... parts) {
        super(parts);
    }
}
