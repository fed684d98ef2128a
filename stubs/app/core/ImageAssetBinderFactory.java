// Stand-in for the ad SDK's image asset binder factory: each get() builds a new one from its inputs.
package app.core;

public final class ImageAssetBinderFactory {
    public static Provider<ImageAssetBinder> create(Object... inputs) {
        return new BuildFactory<>(ImageAssetBinder::new, inputs);
    }
}
