// Stand-in for the ad SDK's text asset binder factory: each get() builds a new one from its inputs.
package app.core;

public final class TextAssetBinderFactory {
    public static Provider<TextAssetBinder> create(Object... inputs) {
        return new BuildFactory<>(TextAssetBinder::new, inputs);
    }
}
