// Stands in for the protobuf lite runtime's SmallSortedMap.
package app.core;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A map sorted by key that keeps its first entries in an array of MapEntry and the rest in a
 * tree; once immutable it and its entries refuse changes.
 */
public final class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V>
        implements EntryOwner {

    /**
     * Size limit of the array part; a key whose sorted position is at or past it goes to the tree.
     */
    private final int maxArraySize;
    /**
     * Kept sorted by key so find can binary search it; no method here takes entries out, so once
     * full it stays full.
     */
    private final List<MapEntry<K, V>> entryList = new ArrayList<>();
    private SortedMap<K, V> overflowEntries = new TreeMap<>();
    private boolean isImmutable;

    public SmallSortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public int getNumArrayEntries() {
        return entryList.size();
    }

    public Map.Entry<K, V> getArrayEntryAt(int index) {
        return entryList.get(index);
    }

    public Iterable<Map.Entry<K, V>> getOverflowEntries() {
        return overflowEntries.entrySet();
    }

    public void makeImmutable() {
        if (!isImmutable) {
            overflowEntries = Collections.unmodifiableSortedMap(overflowEntries);
            isImmutable = true;
        }
    }

    public boolean isImmutable() {
        return isImmutable;
    }

    @Override
    public void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    private int find(K key) {
        // The probe entry has no owner and serves only for comparison; a miss returns minus the
        // insertion point minus one.
        return Collections.binarySearch(entryList, new MapEntry<K, V>(null, key, null));
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = find((K) key);
        return index >= 0 ? entryList.get(index).getValue() : overflowEntries.get(key);
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        int index = find(key);
        if (index >= 0) {
            return entryList.get(index).setValue(value);
        }
        // With maxArraySize 2 and keys 1 and 3 in the array, putting 2 gives insertion point 1, so
        // 3 moves to the tree; putting 5 gives 2, so 5 goes straight to the tree.
        int insertionPoint = -(index + 1);
        if (insertionPoint >= maxArraySize) {
            return overflowEntries.put(key, value);
        }
        if (entryList.size() == maxArraySize) {
            // Moving out the largest array entry keeps every array key below every tree key.
            MapEntry<K, V> last = entryList.remove(maxArraySize - 1);
            overflowEntries.put(last.getKey(), last.getValue());
        }
        entryList.add(insertionPoint, new MapEntry<>(this, key, value));
        // The key is new: it sorts below the last array key, so it cannot be in the tree.
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public int size() {
                return entryList.size() + overflowEntries.size();
            }

            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                // Array entries come first and then the tree, so iteration runs in ascending key
                // order; removing through the iterator throws.
                List<Map.Entry<K, V>> all = new ArrayList<>(entryList);
                all.addAll(overflowEntries.entrySet());
                return Collections.unmodifiableList(all).iterator();
            }
        };
    }
}
