// Stand-in for the ad SDK's content source: holds the parts it was built with.
package app.core;

public class ContentSource extends Built {
    public ContentSource(Object... parts) {
        super(parts);
    }
}
