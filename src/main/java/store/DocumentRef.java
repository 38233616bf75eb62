/*
 * Points at a document by key within one Firestore instance; Batch.set writes under its key.
 */
package store;

import com.google.firebase.firestore.FirebaseFirestore;
import docs.DocKey;

public final class DocumentRef {
  public final DocKey key;
  public final FirebaseFirestore firestore;

  public DocumentRef(DocKey key, FirebaseFirestore firestore) {
    this.key = key;
    this.firestore = firestore;
  }
}
