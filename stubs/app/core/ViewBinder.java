// Stand-in for the ad SDK's view binder: holds the parts it was built with.
package app.core;

public class ViewBinder extends Built {
    public ViewBinder(Object... parts) {
        super(parts);
    }
}
