package app.core;

/** The track group of one sample queue. */
public class FormatGroup extends TrackGroup {

    public FormatGroup(StreamFormat format) {
        super(format);
    }
}
