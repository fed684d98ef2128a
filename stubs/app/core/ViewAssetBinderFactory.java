// Stand-in for the ad SDK's view asset binder factory: each get() builds a new one from its inputs.
package app.core;

public final class ViewAssetBinderFactory {
    public static Provider<ViewAssetBinder> create(Object... inputs) {
        return new BuildFactory<>(ViewAssetBinder::new, inputs);
    }
}
