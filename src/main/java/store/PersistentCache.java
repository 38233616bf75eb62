/*
 * Cache settings subtype with no fields of its own.
 */
package store;

public final class PersistentCache extends CacheSettings {
}
