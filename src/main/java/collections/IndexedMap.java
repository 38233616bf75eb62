/*
 * A LinkedHashMap subclass that keeps insertion order and adds nothing else.
 */
package collections;

import java.util.LinkedHashMap;

public class IndexedMap<K, V> extends LinkedHashMap<K, V> {
}
