/*
 * Collects writes that BatchCommit later passes to StoreClient.write. set checks the reference,
 * refuses to add once committed is true, and appends a mutation with no precondition, built from
 * the data and a mask taken from the merge options.
 */
package batch;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Map;
import model.Condition;
import model.Write;
import store.DocumentRef;
import store.MergeOptions;
import userdata.ParsedData;

public final class Batch {
  public final FirebaseFirestore firestore;
  public final ArrayList<Write> writes = new ArrayList<>();
  public boolean committed;

  public Batch(FirebaseFirestore firestore) {
    this.firestore = firestore;
  }

  public void verifyNotCommitted() {
    if (committed) {
      throw new IllegalStateException("The batch is committed.");
    }
  }

  public void set(DocumentRef ref, Map<String, Object> data, MergeOptions options) {
    firestore.j(ref);
    verifyNotCommitted();
    // options.mask returns null for a plain overwrite, the given field list for a field merge, or
    // every leaf path of data for a full merge.
    writes.add(new ParsedData(data, options.mask(data)).toMutation(ref.key, Condition.NONE));
  }
}
