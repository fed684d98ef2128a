// Stand-in for the ad SDK's content controller factory: each get() builds a new one from its inputs.
package app.core;

public final class ContentControllerFactory {
    public static Provider<ContentController> create(Object... inputs) {
        return new BuildFactory<>(ContentController::new, inputs);
    }
}
