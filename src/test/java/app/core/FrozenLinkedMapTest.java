/*
 * FrozenLinkedMap must keep insertion order, refuse null keys and values, and compare and hash
 * byte[] values by content. Once its mutable field is false it must refuse put, remove, clear and
 * putAll. The shared empty instance is read-only, while copy() gives a writable map.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class FrozenLinkedMapTest {

    @Test
    public void keepsInsertionOrderAndRefusesNulls() {
        FrozenLinkedMap<String, Integer> map = new FrozenLinkedMap<>();
        map.put("b", 1);
        map.put("a", 2);
        // The keys come back as b then a, which is insertion order and not key order.
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(map.keySet().toArray()));

        assertThrows(NullPointerException.class, () -> map.put(null, 3));
        assertThrows(NullPointerException.class, () -> map.put("c", null));
        java.util.Map<String, Integer> withNull = new java.util.LinkedHashMap<>();
        withNull.put("d", 4);
        withNull.put("e", null);
        assertThrows(NullPointerException.class, () -> map.putAll(withNull));
        // The size is still 2 after the failed putAll, so the non-null "d" entry ahead of the null
        // is not added either.
        assertEquals(2, map.size());
    }

    @Test
    public void comparesAndHashesByteArraysByContent() {
        FrozenLinkedMap<String, byte[]> one = new FrozenLinkedMap<>();
        FrozenLinkedMap<String, byte[]> two = new FrozenLinkedMap<>();
        one.put("k", new byte[] {1, 2});
        two.put("k", new byte[] {1, 2});
        // Two distinct arrays with equal contents still make the maps equal, which comparing the
        // arrays by identity would not.
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());

        two.put("k", new byte[] {1, 3});
        assertNotEquals(one, two);
    }

    @Test
    public void refusesWritesOnceFrozen() {
        FrozenLinkedMap<String, Integer> map = new FrozenLinkedMap<>();
        map.put("a", 1);
        map.mutable = false;
        assertThrows(UnsupportedOperationException.class, () -> map.put("b", 2));
        assertThrows(UnsupportedOperationException.class, () -> map.remove("a"));
        assertThrows(UnsupportedOperationException.class, map::clear);
        assertThrows(UnsupportedOperationException.class, () -> map.putAll(Collections.singletonMap("c", 3)));
        assertEquals(Collections.singletonMap("a", 1), map);

        assertThrows(UnsupportedOperationException.class, () -> FrozenLinkedMap.empty.put("a", 1));
        // The copy accepts writes even though its source map is frozen.
        FrozenLinkedMap<String, Integer> copy = map.copy();
        copy.put("b", 2);
        assertEquals(2, copy.size());
    }
}
