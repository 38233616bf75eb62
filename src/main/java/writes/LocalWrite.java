/*
 * Applies one batch of writes to the local store's documents under a fresh batch id, then returns
 * the new contents of the given keys.
 */
package writes;

import com.google.firebase.Timestamp;
import docs.DocKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import local.LocalDataStore;
import local.WriteResult;
import model.Write;

public record LocalWrite(LocalDataStore store, Set<DocKey> keys, List<Write> writes, Timestamp localWriteTime)
    implements Supplier<WriteResult> {
  @Override
  public WriteResult get() {
    // Post-increment: the batch takes the current id and the store's counter moves past it, so
    // each batch in a store gets its own id.
    int batchId = store.nextBatchId++;
    store.batches.put(batchId, this);
    for (Write write : writes) {
      write.applyTo(store.documents);
    }
    HashMap<DocKey, Map<String, Object>> changes = new HashMap<>();
    for (DocKey key : keys) {
      changes.put(key, store.documents.get(key));
    }
    return new WriteResult(batchId, changes);
  }
}
