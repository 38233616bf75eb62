/*
 * Drains the local store's pending write batches in ascending id order, committing each to the
 * server and completing its task. Each batch is removed before its commit, so a failed batch is
 * not retried. A StoreException fails only that batch's task, and the loop goes on with the next
 * batch.
 */
package client;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirestoreServer;
import java.util.Map;
import store.StoreException;
import writes.LocalWrite;

public record RemoteStore(FirestoreServer server, Syncer syncer) {
  public void fillWritePipeline() {
    Map<Integer, LocalWrite> batches = syncer.localStore.batches;
    while (!batches.isEmpty()) {
      // batches is a TreeMap, so the first entry always has the lowest id.
      Map.Entry<Integer, LocalWrite> batch = batches.entrySet().iterator().next();
      batches.remove(batch.getKey());
      // Needs a callback map for the current user that holds this batch id; otherwise this line
      // throws NullPointerException before the commit.
      TaskCompletionSource<Void> source = syncer.mutationCallbacks.get(syncer.currentUser).remove(batch.getKey());
      try {
        server.commit(batch.getValue().writes());
        source.setResult(null);
      } catch (StoreException e) {
        source.setException(e);
      }
    }
  }
}
