/*
 * A Runnable that calls onEvent on its owner's listener when it runs. run passes none of the
 * stored name or start and end times to that listener.
 */
package app.core;

public final class EventDispatchTask implements Runnable {
    public final EventTracker owner;
    public final String name;
    public final long startTime;
    public final long endTime;

    public EventDispatchTask(EventTracker owner, String name, long startTime, long endTime) {
        this.owner = owner;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        this.owner.listener.onEvent();
    }
}
