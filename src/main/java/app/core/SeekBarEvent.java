package app.core;

/**
 * The seek bar that a touch starts or ends on, read for its progress.
 */
public interface SeekBarEvent {

    int getProgress();
}
