package app.core;

/**
 * The state a StateContainer reports.
 */
public interface ContainerState {
}
