// Stand-in for the ad SDK's view registry factory: each get() builds a new one from its inputs.
package app.core;

public final class ViewRegistryFactory {
    public static Provider<ViewRegistry> create(Object... inputs) {
        return new BuildFactory<>(ViewRegistry::new, inputs);
    }
}
