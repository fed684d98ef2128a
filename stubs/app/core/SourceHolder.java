// Stand-in for the ad SDK's source holder: holds the parts it was built with.
package app.core;

public class SourceHolder extends Built {
    public SourceHolder(Object... parts) {
        super(parts);
    }
}
