/*
 * Creates one StoreClient for a server lazily and runs functions against it. Both methods are
 * synchronized on the provider, so call builds the client at most once and holds the lock while a
 * function runs, which means two functions never overlap.
 */
package base;

import client.StoreClient;
import com.google.firebase.firestore.FirestoreServer;
import java.util.function.Function;

public final class ClientProvider {
  public final FirestoreServer server;
  public StoreClient client;

  public ClientProvider(FirestoreServer server) {
    this.server = server;
  }

  public synchronized void ensureConfigured() {
    // The first caller creates the client; later calls reuse it.
    if (client == null) {
      client = new StoreClient(server);
    }
  }

  public synchronized <T> T call(Function<StoreClient, T> fn) {
    ensureConfigured();
    return fn.apply(client);
  }
}
