// Stand-in helper for the ad SDK's generated factories: each get() builds a new product from its inputs.
package app.core;

public class BuildFactory<T> implements Provider<T> {
    private final java.util.function.Function<Object[], T> build;
    private final Object[] inputs;

    public BuildFactory(java.util.function.Function<Object[], T> build, Object... inputs) {
        this.build = build;
        this.inputs = inputs;
    }

    /**
     * Reads each provider input anew. Modules, and a DelegateProvider (filled only once the graph
     * is built), go in as they are.
     */
    @Override
    public T get() {
        Object[] values = inputs.clone();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Provider && !(values[i] instanceof DelegateProvider)) {
                values[i] = ((Provider<?>) values[i]).get();
            }
        }
        return build.apply(values);
    }
}
