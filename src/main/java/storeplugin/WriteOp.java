/*
 * Immutable description of one batch write; PluginJobsTest uses type 3 to set, 2 to update an
 * existing document and 4 to delete.
 */
package storeplugin;

import java.util.Map;

public final class WriteOp {
  public final int type;
  public final String path;
  public final Map<String, Object> data;
  public final WriteOptions options;

  public WriteOp(int type, String path, Map<String, Object> data, WriteOptions options) {
    this.type = type;
    this.path = path;
    this.data = data;
    this.options = options;
  }
}
