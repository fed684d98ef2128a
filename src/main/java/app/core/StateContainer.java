package app.core;

/**
 * A container of entries with a state.
 */
public interface StateContainer {
    int size();

    boolean isEmpty();

    ContainerState getState();
}
