// Stand-in for the ad SDK's content controller: holds the parts it was built with.
package app.core;

public class ContentController extends Built {
    public ContentController(Object... parts) {
        super(parts);
    }
}
