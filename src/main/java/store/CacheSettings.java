/*
 * Base type for cache settings; PersistentCache extends it.
 */
package store;

public class CacheSettings {
}
