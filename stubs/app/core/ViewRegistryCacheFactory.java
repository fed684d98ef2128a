// Stand-in for the ad SDK's view registry cache factory: each get() builds a new one from its inputs.
package app.core;

public final class ViewRegistryCacheFactory {
    public static Provider<ViewRegistryCache> create(Object... inputs) {
        return new BuildFactory<>(ViewRegistryCache::new, inputs);
    }
}
