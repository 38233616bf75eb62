/*
 * Base element read from a bundle stream: a key with fields marks a document, while the subclasses
 * pass null for both.
 */
package bundle;

import docs.DocKey;
import java.util.Map;

// A document; with null fields, an element of no effect.
public class BundlePart {
  public final DocKey key;
  public final Map<String, Object> fields;

  public BundlePart(DocKey key, Map<String, Object> fields) {
    this.key = key;
    this.fields = fields;
  }
}
