/*
 * Checks MapEntry as the entry type that SmallSortedMap hands out. It sorts by key alone, and
 * setValue writes through to its map but throws once the map is made immutable. It equals and
 * hashes like any other Map.Entry with the same key and value.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class MapEntryTest {

    @Test
    public void ordersByKeyAlone() {
        List<MapEntry<Integer, String>> entries = new ArrayList<>(Arrays.asList(
                new MapEntry<>(null, 3, "c"), new MapEntry<>(null, 1, "a"), new MapEntry<>(null, 2, "b")));
        Collections.sort(entries);
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(
                entries.get(0).getKey(), entries.get(1).getKey(), entries.get(2).getKey()));
        // Equal keys compare as 0 even when the values differ.
        assertEquals(0, new MapEntry<>(null, 1, "x").compareTo(new MapEntry<>(null, 1, "y")));
    }

    @Test
    public void setValueAsksItsMapFirst() {
        SmallSortedMap<Integer, String> map = new SmallSortedMap<>(4);
        map.put(1, "a");
        @SuppressWarnings("unchecked")
        MapEntry<Integer, String> entry = (MapEntry<Integer, String>) map.getArrayEntryAt(0);
        // setValue returns the old value, and the map then sees the new one.
        assertEquals("a", entry.setValue("b"));
        assertEquals("b", map.get(1));

        map.makeImmutable();
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue("c"));
        assertEquals("b", entry.getValue());
    }

    @Test
    public void equalsAnyEntryWithTheSameKeyAndValue() {
        MapEntry<String, String> entry = new MapEntry<>(null, "a", "bc");
        AbstractMap.SimpleEntry<String, String> other = new AbstractMap.SimpleEntry<>("a", "bc");
        assertEquals(entry, other);
        // The hash matches SimpleEntry's, following the Map.Entry rule of key hash XOR value hash.
        assertEquals(other.hashCode(), entry.hashCode());
        assertEquals("a=bc", entry.toString());
    }
}
