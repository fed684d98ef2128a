/*
 * Declares transport operations to create and deliver streams, write frames with an end-of-stream
 * flag, flush, and close.
 */
package app.core;

public interface TransportSink {
    Stream createStream(int streamId, StreamMetadata metadata);

    void deliverStream(Stream stream);

    void close();

    void writeFrame(Frame frame, boolean endOfStream, StreamCallback callback);

    void flush();
}
