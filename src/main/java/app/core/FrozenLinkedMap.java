/*
 * A LinkedHashMap that can be frozen. Once the public mutable flag is false, clear, put, putAll
 * and remove throw UnsupportedOperationException through checkMutable. put checks keys through
 * ProtoUtil.checkNotNull and throws NullPointerException on a null value. equals and hashCode
 * treat byte-array values by content rather than by identity, and a frozen empty instance is
 * shared through a static field.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap<K, V> extends LinkedHashMap<K, V> {
   // Shared empty instance that rejects every modification.
   public static final FrozenLinkedMap empty;
   /**
    * Defaults to true. The only write shown is in the static block, which freezes the shared empty
    * instance.
    */
   public boolean mutable = true;

   static {
      empty = new FrozenLinkedMap<>();
      empty.mutable = false;
   }

   public FrozenLinkedMap() {
   }

   public FrozenLinkedMap(Map<K, V> source) {
      super(source);
   }

   /**
    * Byte arrays are hashed by content through ProtoUtil.hashBytes, which pairs with the
    * Arrays.equals comparison in equals. ProtoEnum values throw, and a null value throws
    * NullPointerException at hashCode().
    */
   public static int hashValue(Object value) {
      int hash;
      if(value instanceof byte[]) {
         hash = ProtoUtil.hashBytes((byte[])value);
      } else {
         if(value instanceof ProtoEnum) {
            throw new UnsupportedOperationException();
         }

         hash = value.hashCode();
      }

      return hash;
   }

   public final void clear() {
      this.checkMutable();
      super.clear();
   }

   /**
    * Always returns a new, mutable map, even when this one is frozen, with the same entries in the
    * same order. An empty map skips the copying constructor.
    */
   public final FrozenLinkedMap<K, V> copy() {
      FrozenLinkedMap<K, V> result;
      if(this.isEmpty()) {
         result = new FrozenLinkedMap<>();
      } else {
         result = new FrozenLinkedMap<>(this);
      }

      return result;
   }

   public final void checkMutable() {
      if(!this.mutable) {
         throw new UnsupportedOperationException();
      }
   }

   /**
    * An empty map returns Collections.emptySet() instead of the live view, so that set cannot be
    * modified.
    */
   public final Set<Map.Entry<K, V>> entrySet() {
      Set<Map.Entry<K, V>> entries;
      if(this.isEmpty()) {
         entries = Collections.emptySet();
      } else {
         entries = super.entrySet();
      }

      return entries;
   }

   /**
    * Accepts any Map, not only this type. Entries are matched by key. Byte-array values are
    * compared with Arrays.equals, so a value of new byte[]{1, 2} equals a distinct array {1, 2} in
    * the other map.
    */
   public final boolean equals(Object other) {
      boolean same;
      boolean equal;
      boolean result;
      if(other instanceof Map) {
         Map map = (Map)other;
         if(this == map) {
            equal = true;
         } else if(this.size() != map.size()) {
            equal = false;
         } else {
            Iterator<Map.Entry<K, V>> iterator = this.entrySet().iterator();

            while(true) {
               result = iterator.hasNext();
               equal = true;
               if(!result) {
                  break;
               }

               Map.Entry<K, V> entry = iterator.next();
               if(!map.containsKey(entry.getKey())) {
                  equal = false;
                  break;
               }

               Object value = entry.getValue();
               Object otherValue = map.get(entry.getKey());
               if(value instanceof byte[] && otherValue instanceof byte[]) {
                  same = Arrays.equals((byte[])value, (byte[])otherValue);
               } else {
                  // value is non-null for entries added through put, which rejects null values.
                  same = value.equals(otherValue);
               }

               if(!same) {
                  equal = false;
                  break;
               }
            }
         }
      } else {
         equal = false;
      }

      if(equal) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Sums hashValue(value) XOR hashValue(key) over all entries, so the result does not depend on
    * iteration order, and overflow simply wraps. For example, key hash 3 and value hash 5 give 3 ^
    * 5 = 6, and a second entry giving 10 makes the total 16.
    */
   public final int hashCode() {
      Iterator<Map.Entry<K, V>> iterator = this.entrySet().iterator();

      int hash = 0;
      while(iterator.hasNext()) {
         Map.Entry<K, V> entry = iterator.next();
         int keyHash = hashValue(entry.getKey());
         hash += hashValue(entry.getValue()) ^ keyHash;
      }

      return hash;
   }

   /**
    * The mutability check runs first, so a frozen map throws UnsupportedOperationException even
    * for a null key or value.
    */
   public final V put(K key, V value) {
      this.checkMutable();
      ProtoUtil.checkNotNull(key);
      if(value == null) {
         throw new NullPointerException();
      } else {
         return super.put(key, value);
      }
   }

   /**
    * Every key and value of the argument is checked before super.putAll, so a check that throws
    * does so before any entry is inserted.
    */
   public final void putAll(Map<? extends K, ? extends V> map) {
      this.checkMutable();
      Iterator<? extends K> keys = map.keySet().iterator();

      while(keys.hasNext()) {
         Object key = keys.next();
         ProtoUtil.checkNotNull(key);
         ProtoUtil.checkNotNull(map.get(key));
      }

      super.putAll(map);
   }

   public final V remove(Object key) {
      this.checkMutable();
      return super.remove(key);
   }
}
