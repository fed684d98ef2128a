package app.core;

import java.io.IOException;

/** The stream an extractor reads. */
public interface StreamInput {

    /** Reads exactly length bytes into target, or throws EOFException if the stream ends first. */
    void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException;
}
