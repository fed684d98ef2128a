package app.core;

/**
 * One move of a seek bar's thumb: the progress it reached and whether the user moved it.
 */
public final class TouchEvent {

    public final int progress;
    public final boolean fromUser;

    public TouchEvent(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }

    public int getProgress() {
        return progress;
    }
}
