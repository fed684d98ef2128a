// Stand-in for the ad SDK's click mode: holds the parts it was built with.
package app.core;

public class ClickMode extends Built {
    public ClickMode(Object... parts) {
        super(parts);
    }
}
