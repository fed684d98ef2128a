package app.core;

/** The timeline of a single period of known duration. */
public final class StaticTimeline {
    public final long durationUs;
    public final boolean isSeekable;

    public StaticTimeline(long durationUs, boolean isSeekable) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
    }
}
