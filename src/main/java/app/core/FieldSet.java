// Stands in for the protobuf lite runtime's FieldSet.
package app.core;

import java.util.Iterator;
import java.util.Map;

/**
 * The extension values of a message, sorted by their descriptors.
 */
public final class FieldSet<T extends Comparable<T>> implements Iterable<Map.Entry<T, Object>> {

    public final SmallSortedMap<T, Object> fields = new SmallSortedMap<>(16);

    /**
     * The message-set size of one extension whose value is kept as message bytes: the item group
     * tags, the type id and the bytes.
     */
    public static int getMessageSetSerializedSize(Map.Entry<?, ?> entry) {
        int number = ((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).number;
        return (CodedOutputStream.computeTagSize(1) << 1) + CodedOutputStream.computeUInt32Size(2, number)
                + CodedOutputStream.computeBytesSize(3, (ByteString) entry.getValue());
    }

    @Override
    public Iterator<Map.Entry<T, Object>> iterator() {
        return fields.entrySet().iterator();
    }

    public void makeImmutable() {
        fields.makeImmutable();
    }

    public boolean isImmutable() {
        return fields.isImmutable();
    }

    /** Puts the other set's values in this one, replacing those of the same descriptor. */
    public void mergeFrom(FieldSet<T> other) {
        fields.putAll(other.fields);
    }

    /** A mutable copy. */
    public FieldSet<T> copy() {
        FieldSet<T> copy = new FieldSet<>();
        copy.fields.putAll(fields);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldSet && fields.equals(((FieldSet<?>) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
