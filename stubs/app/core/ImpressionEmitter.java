// Stand-in for the ad SDK's impression event emitter.
package app.core;

public class ImpressionEmitter extends Emitter<ImpressionListener> {
    public ImpressionEmitter(Object... parts) {
        super(parts);
    }
}
