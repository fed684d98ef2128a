/*
 * Implements StateContainer with every method throwing NoSuchMethodError, so any call to size,
 * isEmpty or getState fails at run time.
 */
package app.core;

public final class NoOpStub implements StateContainer {
    @Override
    public final int size() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isEmpty() {
        throw new NoSuchMethodError();
    }

    @Override
    public final ContainerState getState() {
        throw new NoSuchMethodError();
    }
}
