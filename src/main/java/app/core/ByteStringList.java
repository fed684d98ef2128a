// Stands in for the protobuf lite runtime's LazyStringList.
package app.core;

import java.util.List;

/**
 * A list of strings whose elements may also be held as bytes.
 */
public interface ByteStringList extends List<String> {

    void addByteString(ByteString element);

    /** The element as it is held, a String or a ByteString. */
    Object getByteString(int index);

    List<?> asRawList();

    ByteStringList asUnmodifiableList();
}
