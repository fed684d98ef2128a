// Stand-in for the ad SDK's attribution binder factory: each get() builds a new one from its inputs.
package app.core;

public final class AttributionBinderFactory {
    public static Provider<AttributionBinder> create(Object... inputs) {
        return new BuildFactory<>(AttributionBinder::new, inputs);
    }
}
