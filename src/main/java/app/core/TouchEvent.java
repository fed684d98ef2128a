package app.core;

/**
 * One move of a seek bar's thumb: the progress it reached.
 */
public final class TouchEvent {

    public final int progress;

    public TouchEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
