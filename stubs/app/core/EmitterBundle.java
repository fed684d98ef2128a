// Stand-in for the ad SDK's bundle of emitters: holds the emitters it was built with.
package app.core;

public class EmitterBundle extends Built {
    public EmitterBundle(Object... parts) {
        super(parts);
    }
}
