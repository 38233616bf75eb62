/*
 * A single document mutation with a precondition, applied to an in-memory document map by applyTo.
 * Null data deletes the document, a null mask replaces it with data, and a mask copies only the
 * listed dot-separated paths from data into a copy of the existing document. get and put walk
 * those paths segment by segment.
 */
package model;

import docs.DocKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Write {
  public final DocKey key;
  public final Condition precondition;
  public final Map<String, Object> data;
  public final List<String> mask;

  public Write(DocKey key, Condition precondition, Map<String, Object> data, List<String> mask) {
    this.key = key;
    this.precondition = precondition;
    this.data = data;
    this.mask = mask;
  }

  public boolean applyTo(Map<DocKey, Map<String, Object>> docs) {
    Map<String, Object> doc = docs.get(key);
    // Example: exists true with no document, or exists false with one, returns false and changes
    // nothing.
    if (precondition.exists() != null && precondition.exists() != (doc != null)) {
      return false;
    }
    if (data == null) {
      docs.remove(key);
    } else if (mask == null) {
      // data is stored by reference, not copied.
      docs.put(key, data);
    } else {
      // Copies the top-level map so the previously stored map is not changed in place; a missing
      // document starts empty.
      doc = doc == null ? new HashMap<>() : new HashMap<>(doc);
      for (String path : mask) {
        // A path that is missing from data puts null at that path rather than removing the field.
        put(doc, path, get(data, path));
      }
      docs.put(key, doc);
    }
    return true;
  }

  /**
   * Example: path a.b on {a={b=1}} gives 1; a segment reached through anything that is not a map
   * gives null.
   */
  public static Object get(Map<String, Object> data, String path) {
    Object value = data;
    for (String segment : path.split("\\.")) {
      value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
    }
    return value;
  }

  // Copies the maps along the path: other documents may share them.
  public static void put(Map<String, Object> data, String path, Object value) {
    String[] segments = path.split("\\.");
    for (int i = 0; i < segments.length - 1; i++) {
      Object inner = data.get(segments[i]);
      // A non-map value in the way is replaced by an empty map.
      Map<String, Object> copy = inner instanceof Map ? new HashMap<>((Map<String, Object>) inner) : new HashMap<>();
      data.put(segments[i], copy);
      data = copy;
    }
    // Example: put with path a.b and value 1 on an empty map gives {a={b=1}}.
    data.put(segments[segments.length - 1], value);
  }
}
