// Stand-in for the Cloud Firestore backend: documents in memory, batches applied atomically.
package com.google.firebase.firestore;

import docs.DocKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import model.Write;
import store.ErrorCode;
import store.StoreException;

public class FirestoreServer {
  public final HashMap<DocKey, Map<String, Object>> docs = new HashMap<>();

  public synchronized void commit(List<Write> writes) throws StoreException {
    HashMap<DocKey, Map<String, Object>> next = new HashMap<>(docs);
    for (Write write : writes) {
      if (!write.applyTo(next)) {
        throw new StoreException("No document to update: " + write.key.path(), ErrorCode.NOT_FOUND, null);
      }
    }
    docs.clear();
    docs.putAll(next);
  }
}
