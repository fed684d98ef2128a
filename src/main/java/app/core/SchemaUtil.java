// Stands in for the protobuf lite runtime's SchemaUtil merge helpers.
package app.core;

/**
 * Merging of the unknown fields and extensions of one message into another.
 */
public final class SchemaUtil {

    private SchemaUtil() {
    }

    /** Appends the other message's unknown fields after the message's own. */
    public static void mergeUnknownFields(UnknownFieldSchema<?, ?> schema, Object message, Object other) {
        UnknownFieldSetLite otherFields = (UnknownFieldSetLite) schema.getUnknownFields(other);
        if (otherFields.count > 0) {
            ((GeneratedMessageLite) message).unknownFields = UnknownFieldSetLite.mutableCopyOf(
                    (UnknownFieldSetLite) schema.getUnknownFields(message), otherFields);
        }
    }

    public static <T extends Comparable<T>> void mergeExtensions(ExtensionSchema<T> schema, Object message,
            Object other) {
        FieldSet<T> otherExtensions = schema.getExtensions(other);
        if (!otherExtensions.fields.isEmpty()) {
            schema.getMutableExtensions(message).mergeFrom(otherExtensions);
        }
    }
}
