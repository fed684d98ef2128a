// Stand-in for the ad SDK's event reporter: holds the parts it was built with.
package app.core;

public class EventReporter extends Built {
    public EventReporter(Object... parts) {
        super(parts);
    }
}
