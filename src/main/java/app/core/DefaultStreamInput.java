/*
 * Serves sequential reads from a byte array, moving position past each read.
 */
package app.core;

import java.io.EOFException;

/** A stream input over bytes in memory, read from position. */
public final class DefaultStreamInput implements StreamInput {
    public final byte[] data;
    public int position;

    public DefaultStreamInput(byte[] data) {
        this.data = data;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws EOFException {
        // A read that would pass the end copies nothing, moves position to the end and throws. For
        // example, 10 bytes at position 8 with length 4 fail.
        if (position + length > data.length) {
            position = data.length;
            throw new EOFException();
        }
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
