/*
 * Runnable that records a bundle's metadata in the store under its id, replacing any earlier
 * entry.
 */
package client;

import bundle.BundleInfo;
import local.LocalDataStore;

public record StoreAction(int kind, LocalDataStore store, BundleInfo bundle) implements Runnable {
  @Override
  public void run() {
    store.bundles.put(bundle.id, bundle);
  }
}
