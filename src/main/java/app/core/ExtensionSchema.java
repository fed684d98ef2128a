// Stands in for the protobuf lite runtime's ExtensionSchemaLite.
package app.core;

import java.util.Map;

/**
 * Reads, finds and freezes the extensions of extendable lite messages. T is the descriptor type.
 */
public final class ExtensionSchema<T extends Comparable<T>> {

    public boolean hasExtensions(MessageInfo messageInfo) {
        return messageInfo.getDefaultInstance() instanceof GeneratedMessageLite.ExtendableMessage;
    }

    @SuppressWarnings("unchecked")
    public FieldSet<T> getExtensions(Object message) {
        return (FieldSet<T>) ((GeneratedMessageLite.ExtendableMessage) message).extensions;
    }

    @SuppressWarnings("unchecked")
    public FieldSet<T> getMutableExtensions(Object message) {
        return (FieldSet<T>) ((GeneratedMessageLite.ExtendableMessage) message)
                .ensureExtensionsAreMutable();
    }

    /** The registered extension of the given number, or null; the registry holds only this type's. */
    public Object findExtensionByNumber(Map<Integer, GeneratedMessageLite.GeneratedExtension> registry,
            MessageInfo messageInfo, int number) {
        return registry == null ? null : registry.get(number);
    }

    public void makeImmutable(Object message) {
        getExtensions(message).makeImmutable();
    }
}
