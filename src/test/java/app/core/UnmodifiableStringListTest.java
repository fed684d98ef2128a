/*
 * Checks UnmodifiableStringList as a live, read-only view of a LazyStringArrayList: reads follow
 * later changes to the delegate, while writes through the view or its iterators throw.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;
import org.junit.Test;

public class UnmodifiableStringListTest {

    /**
     * JUnit makes a new instance per test, so each test gets an empty delegate and its own view.
     */
    private final LazyStringArrayList delegate = new LazyStringArrayList();
    private final UnmodifiableStringList view = new UnmodifiableStringList(delegate);

    @Test
    public void isLiveReadOnlyView() {
        delegate.add("a");
        delegate.add("b");
        assertEquals(Arrays.asList("a", "b"), view);

        assertThrows(UnsupportedOperationException.class, () -> view.add("c"));
        assertThrows(UnsupportedOperationException.class, () -> view.set(0, "c"));
        assertThrows(UnsupportedOperationException.class,
                () -> view.addByteString(ByteString.copyFrom(new byte[1], 0, 1)));
        assertEquals(2, delegate.size());

        // UTF-8 bytes of a non-ASCII text, added to the delegate as a ByteString, read back
        // through the view as the same string, both by index and when copied.
        byte[] text = "é!".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        delegate.addByteString(ByteString.copyFrom(text, 0, text.length));
        assertEquals("é!", view.get(2));
        assertEquals(Arrays.asList("a", "b", "é!"), new java.util.ArrayList<>(view));
    }

    @Test
    public void iteratorsRefuseChanges() {
        delegate.add("a");
        delegate.add("b");
        Iterator<String> iterator = view.iterator();
        assertEquals("a", iterator.next());
        assertThrows(UnsupportedOperationException.class, iterator::remove);

        // Starting at index 1, the list iterator's first next() is the second entry.
        ListIterator<String> listIterator = view.listIterator(1);
        assertEquals("b", listIterator.next());
        assertThrows(UnsupportedOperationException.class, () -> listIterator.set("x"));
        assertThrows(UnsupportedOperationException.class, () -> listIterator.add("x"));
        assertThrows(UnsupportedOperationException.class, listIterator::remove);
        // After every refusal the view, and so the delegate, still reads a, b.
        assertEquals(Arrays.asList("a", "b"), view);
    }
}
