// Stand-in for the ad SDK's bundle signal: holds the bundle it was built with.
package app.core;

public class Snapshot extends Built implements Payload {
    public Snapshot(Object... parts) {
        super(parts);
    }
}
