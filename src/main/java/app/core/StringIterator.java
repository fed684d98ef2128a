/*
 * Iterates the owner's delegate strings by passing hasNext and next to an iterator taken at
 * construction.
 */
package app.core;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final UnmodifiableStringList owner;

    public Iterator<String> iterator;

    public StringIterator(UnmodifiableStringList ownerSet) {
        this.owner = ownerSet;
        this.iterator = owner.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        // Always throws, so no element can be removed from the owner through this iterator.
        throw new UnsupportedOperationException();
    }
}
