package app.core;

/** A group of tracks, each given by its format. */
public class TrackGroup {
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
    }
}
