/*
 * Wraps a ByteStringList as a read-only List of String: get, size and byte-string reads go to the
 * delegate, so changes to the delegate show through, while addByteString always throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String>
	implements ByteStringList, RandomAccess {
	public final ByteStringList delegate;

	public UnmodifiableStringList(ByteStringList delegate) {
		this.delegate = delegate;
	}

	@Override
	public String get(int index) {
		return delegate.get(index);
	}

	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public Iterator<String> iterator() {
		// Iterators are built over this wrapper rather than the delegate, so they read elements
		// through get.
		return new StringIterator(this);
	}

	@Override
	public ListIterator<String> listIterator(final int index) {
		return new StringListIterator(this, index);
	}

	@Override
	public void addByteString(ByteString element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object getByteString(int index) {
		return delegate.getByteString(index);
	}

	@Override
	public List<?> asRawList() {
		return delegate.asRawList();
	}

	/**
	 * Returns this object, as it is already unmodifiable.
	 */
	@Override
	public ByteStringList asUnmodifiableList() {
		return this;
	}
}
