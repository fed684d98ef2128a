// Stand-in helper: base of the ad SDK's objects that are built from other parts; keeps those parts.
package app.core;

public class Built {
    public final Object[] parts;

    public Built(Object... parts) {
        this.parts = parts;
    }
}
