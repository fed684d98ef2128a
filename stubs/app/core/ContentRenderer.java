// Stand-in for the ad SDK's content renderer: holds the parts it was built with.
package app.core;

public class ContentRenderer extends Built {
    public ContentRenderer(Object... parts) {
        super(parts);
    }
}
