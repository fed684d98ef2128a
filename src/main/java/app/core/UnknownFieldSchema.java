// Stands in for the protobuf lite runtime's UnknownFieldSetLiteSchema.
package app.core;

/**
 * Reads and freezes the unknown fields of lite messages. T is the set a message keeps and B the
 * set it is built in; the lite runtime uses UnknownFieldSetLite for both.
 */
public final class UnknownFieldSchema<T, B> {

    @SuppressWarnings("unchecked")
    public T getUnknownFields(Object message) {
        return (T) ((GeneratedMessageLite) message).unknownFields;
    }

    public void makeImmutable(Object message) {
        ((GeneratedMessageLite) message).unknownFields.makeImmutable();
    }
}
