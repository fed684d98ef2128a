/*
 * Starts a ListIterator on the list's delegate at the given index and passes every move and index
 * query to it. remove, set and add always throw UnsupportedOperationException, so the list cannot
 * change through this iterator.
 */
package app.core;

import java.util.ListIterator;

/**
 * A read-only iterator over the strings of an {@link UnmodifiableStringList}.
 */
public final class StringListIterator implements ListIterator {

    /**
     * This is only the starting position. The current cursor comes from nextIndex() and
     * previousIndex(), not from this field.
     */
    public final int index;
    public ListIterator<String> delegate;
    public final UnmodifiableStringList list;

    public StringListIterator(UnmodifiableStringList list, int i) {
        this.list = list;
        this.index = i;
        this.delegate = this.list.delegate.listIterator(this.index);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object previous() {
        return this.delegate.previous();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        // The cast runs before the throw, so a non-String argument fails with ClassCastException
        // instead of UnsupportedOperationException.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        // As in set, a non-String argument gets ClassCastException first.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }
}
