/*
 * Holds one key and value for a map. Entries sort by key through compareTo, while equals and
 * hashCode follow the Map.Entry rules and compare both key and value, treating null as a valid
 * value. setValue first passes the owner to EntryOwner.checkModifiable and only then swaps in the
 * new value, returning the old one.
 */
package app.core;

import java.util.Map;

/**
 * A map entry ordered by its key; setValue first checks with the owning map.
 */
public final class MapEntry<K extends Comparable<K>, V> implements Comparable<MapEntry<K, V>>
, Map.Entry<K, V> 
{
    public final EntryOwner owner;

    public final K key;

    public V value; // cannot be final due to setValue()

    public MapEntry(EntryOwner owner, K key, V value)
    {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(MapEntry<K, V> other)
    {
        // Orders by key only, so two entries with equal keys and different values compare as 0
        // even though equals reports them as different. A null key here throws
        // NullPointerException.
        return key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof Map.Entry))
        {
            return false;
        }
        // Any Map.Entry implementation can be equal to this one, not only MapEntry, as long as its
        // key and value match.
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        Object otherKey = other.getKey();
        if (key == null ? otherKey == null : key.equals(otherKey))
        {
            Object otherValue = other.getValue();
            if (value == null ? otherValue == null : value.equals(otherValue))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final K getKey()
    {
        return key;
    }

    @Override
    public final V getValue()
    {
        return value;
    }

    @Override
    public final int hashCode()
    {
        int keyHash = (key == null) ? 0 : key.hashCode();
        int valueHash = (value == null) ? 0 : value.hashCode();
        // Hash is the XOR of the key and value hashes, with null counting as 0. For example, a key
        // hash of 5 and a value hash of 3 give 6.
        return keyHash ^ valueHash;
    }

    @Override
    public final V setValue(V newValue)
    {
        // The check comes before the assignment, so if it throws, the entry keeps its old value.
        EntryOwner.checkModifiable(owner);
        V oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public final String toString()
    {
        String keyText = String.valueOf(key);
        String valueText = String.valueOf(value);
        // The buffer size is the key length plus one for "=", plus the value length. For key "ab"
        // and value "7" that gives 2 + 1 + 1 = 4, and the text is "ab=7".
        int capacity = keyText.length() + 1;
        return StringUtils.concat(valueText.length() + capacity, keyText, "=", valueText);
    }

}
