package app.core;

/**
 * An action built now and performed later.
 */
public abstract class DeferredAction {
    public abstract void perform();
}
