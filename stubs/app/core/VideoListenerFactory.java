// Stand-in for the ad SDK's video listener-entry factory.
package app.core;

public class VideoListenerFactory extends EntryFactory<VideoListener> {
    public VideoListenerFactory(Object listener, Object executor) {
        super(listener, executor);
    }
}
