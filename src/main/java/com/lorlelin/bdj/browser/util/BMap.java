package com.lorlelin.bdj.browser.util;

import java.util.Map;

/**
 * A Map with its own nested Entry type. BMap.Entry repeats the Map.Entry contract but does not
 * extend it, so the entries that entrySet yields are typed Map.Entry. A cast to BMap.Entry
 * succeeds only when the implementation's entries implement it; otherwise it throws
 * ClassCastException. An entry stays meaningful only during the iteration that returned it, apart
 * from writes made through its own setValue. Two entries are equal when both keys and both values
 * are equal, with null equal only to null. The hash code XORs the key hash with the value hash,
 * and a null side counts as 0. For key "a" (hash 97) and value Integer 1 (hash 1), the hash is 97
 * ^ 1 = 96. For a null key with value 1, it is 1. Equal entries therefore always hash alike, which
 * hash-based sets rely on.
 */
public interface BMap extends Map
 {
     /**
      * A map entry (key-value pair).  The <tt>Map.entrySet</tt> method returns
      * a collection-view of the map, whose elements are of this class.  The
      * <i>only</i> way to obtain a reference to a map entry is from the
      * iterator of this collection-view.  These <tt>Map.Entry</tt> objects are
      * valid <i>only</i> for the duration of the iteration; more formally,
      * the behavior of a map entry is undefined if the backing map has been
      * modified after the entry was returned by the iterator, except through
      * the <tt>setValue</tt> operation on the map entry.
      *
      * @see Map#entrySet()
      */
     interface Entry {
         /**
          * Returns the key corresponding to this entry.

          * @return the key corresponding to this entry.
          * @throws IllegalStateException implementations may, but are not
          *         required to, throw this exception if the entry has been
          *         removed from the backing map.
          */
         Object getKey();

         /**
          * Returns the value corresponding to this entry.  If the mapping
          * has been removed from the backing map (by the iterator's
          * <tt>remove</tt> operation), the results of this call are undefined.
          *
          * @return the value corresponding to this entry.
          * @throws IllegalStateException implementations may, but are not
          *         required to, throw this exception if the entry has been
          *         removed from the backing map.
          */
         Object getValue();

         /**
          * Replaces the value corresponding to this entry with the specified
          * value (optional operation).  (Writes through to the map.)  The
          * behavior of this call is undefined if the mapping has already been
          * removed from the map (by the iterator's <tt>remove</tt> operation).
          *
          * @param value new value to be stored in this entry.
          * @return old value corresponding to the entry.
          * @throws UnsupportedOperationException if the <tt>put</tt> operation
          *         is not supported by the backing map.
          * @throws ClassCastException if the class of the specified value
          *         prevents it from being stored in the backing map.
          * @throws NullPointerException the backing map does not permit
          *         <tt>null</tt> values, and the specified value is
          *         <tt>null</tt>.
          * @throws IllegalArgumentException some aspect of this value
          *         prevents it from being stored in the backing map.
          * @throws IllegalStateException implementations may, but are not
          *         required to, throw this exception if the entry has been
          *         removed from the backing map.
          */
         Object setValue(Object value);

         // Comparison and hashing

         /**
          * Compares the specified object with this entry for equality.
          * Returns <tt>true</tt> if the given object is also a map entry and
          * the two entries represent the same mapping.  More formally, two
          * entries <tt>e1</tt> and <tt>e2</tt> represent the same mapping
          * if<pre>
          *     (e1.getKey()==null ?
          *      e2.getKey()==null : e1.getKey().equals(e2.getKey()))  &&
          *     (e1.getValue()==null ?
          *      e2.getValue()==null :
          * e1.getValue().equals(e2.getValue()))
          * </pre>
          * This ensures that the <code>equals</code> method works properly across
          * different implementations of the <code>Map.Entry</code> interface.
          *
          * @param o object to be compared for equality with this map entry.
          * @return <code>true</code> if the specified object is equal to this map
          *         entry.
          */
         boolean equals(Object o);

         /**
          * Returns the hash code value for this map entry.  The hash code
          * of a map entry <tt>e</tt> is defined to be: <pre>
          *     (e.getKey()==null   ? 0 : e.getKey().hashCode()) ^
          *     (e.getValue()==null ? 0 : e.getValue().hashCode())
          * </pre>
          * This ensures that <code>e1.equals(e2)</code> implies that
          * <code>e1.hashCode()==e2.hashCode()</code> for any two Entries
          * <code>e1</code> and <code>e2</code>, as required by the general
          * contract of Object.hashCode.
          *
          * @return the hash code value for this map entry.
          * @see Object#hashCode()
          * @see Object#equals(Object)
          * @see #equals(Object)
          */
         int hashCode();
     }
 }
