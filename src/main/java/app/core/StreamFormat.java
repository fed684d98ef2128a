package app.core;

/** The format a sample queue reads from upstream. */
public class StreamFormat extends Format {

    public StreamFormat(String mimeType, String language) {
        super(mimeType, language);
    }
}
