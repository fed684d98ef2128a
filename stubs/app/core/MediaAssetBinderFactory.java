// Stand-in for the ad SDK's media asset binder factory: each get() builds a new one from its inputs.
package app.core;

public final class MediaAssetBinderFactory {
    public static Provider<MediaAssetBinder> create(Object... inputs) {
        return new BuildFactory<>(MediaAssetBinder::new, inputs);
    }
}
