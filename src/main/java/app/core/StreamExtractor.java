package app.core;

import java.io.IOException;

/** An extractor for one container format. */
public interface StreamExtractor {

    /** Whether the stream, read from its current position, is in this extractor's format. */
    boolean sniff(StreamInput input) throws IOException, InterruptedException;

    void init(ExtractorSink output);
}
