/*
 * Merge settings for a set write; each mergeFields entry is one field path split into its
 * segments.
 */
package storeplugin;

import java.util.List;

public final class WriteOptions {
  public final Boolean merge;
  public final List<List<String>> mergeFields;

  public WriteOptions(Boolean merge, List<List<String>> mergeFields) {
    this.merge = merge;
    this.mergeFields = mergeFields;
  }
}
