package app.core;

import java.util.Map;

/**
 * Runs a {@link ListenerTask} on the owner's executor when the owner
 * accepts the event's parameters.
 */
public final class ExecutorListener implements EventListener<Object>
{
    public final ListenerOwner listenerOwner;

    public ExecutorListener(ListenerOwner listenerOwner)
    {
        this.listenerOwner = listenerOwner;
    }

    @Override
    public final void onEvent(Object event, Map<String, String> headers)
    {
        // The owner's verdict on the headers decides everything. The event object itself is not
        // passed on.
        if (!listenerOwner.shouldRun(headers))
        {
            return;
        }

        // The task runs on the owner's executor, not on the caller's thread.
        Runnable msg = new ListenerTask(this);
        listenerOwner.executor.execute(msg);
    }

}
