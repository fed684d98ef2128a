package app.core;

/** One track's format: its mime type and its language, either of which may be null. */
public class Format {
    public final String mimeType;
    public final String language;

    public Format(String mimeType, String language) {
        this.mimeType = mimeType;
        this.language = language;
    }
}
