// Stands in for the protobuf lite runtime's Schema.
package app.core;

/**
 * Compares, hashes, merges, parses and writes messages of one type.
 */
public interface Schema<T> {

    boolean equals(T message, T other);

    int hashCode(T message);

    T newInstance();

    void writeTo(T message, Writer writer);

    void mergeFrom(T message, T other);

    void makeImmutable(T message);

    void mergeFrom(T message, byte[] data, int position, int limit, ParseContext context)
            throws InvalidProtocolBufferException;

    int getSerializedSize(T message);

    boolean isInitialized(T message);
}
