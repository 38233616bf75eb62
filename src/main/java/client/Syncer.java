/*
 * Links the local store to the remote store and reports changes to a single consumer. It creates
 * its RemoteStore with itself, so the remote side reads the pending batches and per-user
 * completion sources held here. emitSnapshots forwards only non-empty change maps, and
 * assertCallback guards calls made before the consumer is set.
 */
package client;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirestoreServer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import local.LocalDataStore;

public final class Syncer {
  public final LocalDataStore localStore;
  public final RemoteStore remote;
  /**
   * Keyed first by user, then by batch id; RemoteStore removes each source as it commits that
   * batch.
   */
  public final HashMap<String, Map<Integer, TaskCompletionSource<Void>>> mutationCallbacks = new HashMap<>();
  public String currentUser = "anonymous";
  public Consumer<Map<?, ?>> callback;

  public Syncer(LocalDataStore localStore, FirestoreServer server) {
    this.localStore = localStore;
    this.remote = new RemoteStore(server, this);
  }

  public void emitSnapshots(Map<?, ?> changes, Object remoteEvent) {
    // Empty changes are dropped, so the callback never sees an empty map. If the callback is still
    // null, non-empty changes throw NullPointerException.
    if (!changes.isEmpty()) {
      callback.accept(changes);
    }
  }

  public void assertCallback(String method) {
    if (callback == null) {
      throw new IllegalStateException("Trying to call " + method + " before setting callback");
    }
  }
}
