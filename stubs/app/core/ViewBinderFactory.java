// Stand-in for the ad SDK's view binder factory: each get() builds a new one from its inputs.
package app.core;

public final class ViewBinderFactory {
    public static Provider<ViewBinder> create(Object... inputs) {
        return new BuildFactory<>(ViewBinder::new, inputs);
    }
}
