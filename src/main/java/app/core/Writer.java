// Stands in for the protobuf lite runtime's Writer (CodedOutputStreamWriter).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Writes fields in the wire format to a byte stream.
 */
public final class Writer {

    private final ByteArrayOutputStream out;

    public Writer(ByteArrayOutputStream out) {
        this.out = out;
    }

    /** Writes one message-set item: a group of field 1 holding the type id (2) and message (3). */
    public void writeMessageSetItem(int typeId, Object message) {
        ByteString bytes = (ByteString) message;
        writeUInt32(11);
        writeUInt32(16);
        writeUInt32(typeId);
        writeUInt32(26);
        writeUInt32(bytes.size());
        bytes.writeTo(out);
        writeUInt32(12);
    }

    private void writeUInt32(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
