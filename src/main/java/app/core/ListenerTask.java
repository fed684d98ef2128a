/*
 * Wraps a listener so an executor can run it: run() calls handle() on the handler reached through
 * the listener's owner.
 */
package app.core;

public final class ListenerTask implements Runnable {
    public final ExecutorListener listener;

    public ListenerTask(final ExecutorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.listenerOwner.handler.handle();
    }
}
