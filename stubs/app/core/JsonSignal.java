// Stand-in for the ad SDK's JSON signal: holds the JSON it was built with.
package app.core;

public class JsonSignal extends Built implements Payload {
    public JsonSignal(Object... parts) {
        super(parts);
    }
}
