// Stand-in for the ad SDK's content view: holds the parts it was built with.
package app.core;

public class ContentView extends Built {
    public ContentView(Object... parts) {
        super(parts);
    }
}
