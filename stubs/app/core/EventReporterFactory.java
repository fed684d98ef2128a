// Stand-in for the ad SDK's event reporter factory: each get() builds a new one from its inputs.
package app.core;

public final class EventReporterFactory {
    public static Provider<EventReporter> create(Object... inputs) {
        return new BuildFactory<>(EventReporter::new, inputs);
    }
}
