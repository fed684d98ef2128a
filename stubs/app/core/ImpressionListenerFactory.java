// Stand-in for the ad SDK's impression listener-entry factory.
package app.core;

public class ImpressionListenerFactory extends EntryFactory<ImpressionListener> {
    public ImpressionListenerFactory(Object listener, Object executor) {
        super(listener, executor);
    }
}
