// Stand-in for the ad SDK's render callback: holds the parts it was built with.
package app.core;

public class RenderCallback extends Built {
    public RenderCallback(Object... parts) {
        super(parts);
    }
}
