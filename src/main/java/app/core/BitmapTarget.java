package app.core;

/**
 * Receives the bitmap of a BitmapRequest.
 */
public interface BitmapTarget {

    void onResourceReady(Object resource, TransitionInfo transition);
}
