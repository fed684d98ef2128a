// Stand-in for the ad SDK's thumbnail data factory: builds a new one on each get().
package app.core;

public class ThumbnailFactory implements Provider<ThumbnailData> {
    @Override
    public ThumbnailData get() {
        return new ThumbnailData();
    }
}
