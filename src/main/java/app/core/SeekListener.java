package app.core;

/**
 * Listener of a VyroSeekBar: told while the thumb moves, and when a touch starts and ends.
 */
public interface SeekListener {

    void onSeeking(TouchEvent event);

    void onStartTracking(SeekBarEvent event);

    void onStopTracking(SeekBarEvent event);
}
