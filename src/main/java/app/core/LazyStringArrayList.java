// Stands in for the protobuf lite runtime's LazyStringArrayList.
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A growable ByteStringList; elements are kept as they were added, String or ByteString, and a
 * ByteString is read as its UTF-8 text.
 */
public final class LazyStringArrayList extends AbstractList<String> implements ByteStringList, RandomAccess {

    private final List<Object> list = new ArrayList<>();

    @Override
    public String get(int index) {
        Object element = list.get(index);
        return element instanceof ByteString ? ((ByteString) element).toStringUtf8() : (String) element;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, String element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public void addByteString(ByteString element) {
        list.add(element);
        modCount++;
    }

    @Override
    public Object getByteString(int index) {
        return list.get(index);
    }

    @Override
    public List<?> asRawList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public ByteStringList asUnmodifiableList() {
        return new UnmodifiableStringList(this);
    }
}
