// Stand-in for the ad SDK's click handler: holds the parts it was built with.
package app.core;

public class ClickHandler extends Built {
    public ClickHandler(Object... parts) {
        super(parts);
    }
}
