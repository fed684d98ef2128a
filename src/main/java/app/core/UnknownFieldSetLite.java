// Stands in for the protobuf lite runtime's UnknownFieldSetLite.
package app.core;

import java.util.Arrays;

/**
 * The fields of a message that its schema does not know, kept as tags and values in read order.
 */
public final class UnknownFieldSetLite {

    /** Shared empty set; it never accepts fields. */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE =
            new UnknownFieldSetLite(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    /** The message-set size of these fields, or -1 until it is computed. */
    public int memoizedSerializedSize = -1;
    private boolean isMutable;

    private UnknownFieldSetLite(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    /** A new mutable set holding the fields of first, then those of second. */
    public static UnknownFieldSetLite mutableCopyOf(UnknownFieldSetLite first, UnknownFieldSetLite second) {
        int count = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] objects = Arrays.copyOf(first.objects, count);
        System.arraycopy(second.objects, 0, objects, first.count, second.count);
        return new UnknownFieldSetLite(count, tags, objects, true);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int capacity = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, capacity);
            objects = Arrays.copyOf(objects, capacity);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    /** Writes each field as a message-set item whose type id is the field number. */
    public void writeAsMessageSetTo(Writer writer) {
        for (int i = 0; i < count; i++) {
            writer.writeMessageSetItem(tags[i] >>> 3, objects[i]);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite set = (UnknownFieldSetLite) other;
        return count == set.count
                && Arrays.equals(tags, 0, count, set.tags, 0, count)
                && Arrays.equals(objects, 0, count, set.objects, 0, count);
    }

    @Override
    public int hashCode() {
        int hash = 17 * 31 + count;
        for (int i = 0; i < count; i++) {
            hash = (hash * 31 + tags[i]) * 31 + objects[i].hashCode();
        }
        return hash;
    }
}
