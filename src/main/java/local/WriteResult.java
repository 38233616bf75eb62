/*
 * Result of applying a write batch: the batch id and the resulting document changes keyed by
 * document.
 */
package local;

import docs.DocKey;
import java.util.Map;

public final class WriteResult {
  public final int batchId;
  public final Map<DocKey, Map<String, Object>> changes;

  public WriteResult(int batchId, Map<DocKey, Map<String, Object>> changes) {
    this.batchId = batchId;
    this.changes = changes;
  }
}
