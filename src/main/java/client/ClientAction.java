/*
 * Runnable whose run empties the index list of its client's local store.
 */
package client;

public record ClientAction(StoreClient client, int kind) implements Runnable {
  @Override
  public void run() {
    client.localStore.indexes.clear();
  }
}
