/*
 * Mutable store settings: cache settings, null by default, and a persistence flag that starts
 * true.
 */
package store;

public final class StoreSettings {
  public CacheSettings cacheSettings;
  public boolean persistenceEnabled = true;
}
