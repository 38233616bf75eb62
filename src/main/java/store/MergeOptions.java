/*
 * Chooses which field paths a set writes. mask returns null to overwrite, the given list for a
 * field merge, and for a full merge every leaf path found by walking nested maps.
 */
package store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public record MergeOptions(boolean merge, List<String> fields) {
  public static final MergeOptions MERGE = new MergeOptions(true, null);
  public static final MergeOptions OVERWRITE = new MergeOptions(false, null);

  public static MergeOptions fields(List<String> fields) {
    return new MergeOptions(true, fields);
  }

  public List<String> mask(Map<String, Object> data) {
    // A non-merge option or an explicit field list returns fields as it is, so only MERGE reaches
    // the walk.
    if (!merge || fields != null) {
      return fields;
    }
    List<String> leaves = new ArrayList<>();
    addLeaves(data, "", leaves);
    return leaves;
  }

  /**
   * Example: {a={b=1}, c=2} gives a.b and c. An empty nested map adds no path, so a full merge
   * leaves it out.
   */
  static void addLeaves(Map<String, Object> data, String prefix, List<String> leaves) {
    for (Map.Entry<String, Object> field : data.entrySet()) {
      if (field.getValue() instanceof Map) {
        addLeaves((Map<String, Object>) field.getValue(), prefix + field.getKey() + ".", leaves);
      } else {
        leaves.add(prefix + field.getKey());
      }
    }
  }
}
