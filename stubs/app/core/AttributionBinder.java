// Stand-in for the ad SDK's attribution binder: holds the parts it was built with.
package app.core;

public class AttributionBinder extends Built {
    public AttributionBinder(Object... parts) {
        super(parts);
    }
}
