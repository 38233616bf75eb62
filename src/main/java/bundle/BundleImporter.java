/*
 * Gathers a bundle's documents as parts arrive and writes them into the local store in one step.
 * add counts the bytes of every part, puts named queries into the store at once, and buffers
 * documents, returning progress only for parts that have fields. finish copies the buffered
 * documents into the store and returns them.
 */
package bundle;

import docs.DocKey;
import java.util.HashMap;
import java.util.Map;
import local.LocalDataStore;
import store.BundleProgress;

public final class BundleImporter {
  public final LocalDataStore store;
  public final BundleInfo bundle;
  public final HashMap<DocKey, Map<String, Object>> documents = new HashMap<>();
  public long bytesLoaded;

  public BundleImporter(LocalDataStore store, BundleInfo bundle) {
    this.store = store;
    this.bundle = bundle;
  }

  public BundleProgress add(BundlePart part, long bytes) {
    bytesLoaded += bytes;
    if (part instanceof NamedQueryEntry) {
      store.namedQueries.put(((NamedQueryEntry) part).name, (NamedQueryEntry) part);
    }
    // Metadata, named queries and empty parts all have null fields, so they report no progress.
    if (part.fields == null) {
      return null;
    }
    // A later part with the same key replaces the earlier one, so documentsLoaded counts distinct
    // keys.
    documents.put(part.key, part.fields);
    return new BundleProgress(documents.size(), bundle.totalDocuments, bytesLoaded, bundle.totalBytes, null, 2);
  }

  public Map<DocKey, Map<String, Object>> finish() {
    store.documents.putAll(documents);
    return documents;
  }
}
