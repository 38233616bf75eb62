/*
 * In-memory local state of the store: documents, pending write batches, bundle metadata, named
 * queries, targets and indexes, all kept in plain maps and lists. Other classes use the fields
 * directly: BundleImporter fills documents and named queries, RemoteStore drains batches, and
 * StoreAction records bundles. Persistence runs work synchronously and counts transactions.
 */
package local;

import bundle.BundleInfo;
import bundle.NamedQueryEntry;
import client.IdGenerator;
import docs.DocKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import writes.LocalWrite;

public final class LocalDataStore {
  public final Persistence persistence = new Persistence();
  public final IdGenerator idGenerator = new IdGenerator(2);
  public final TargetCache targetCache = new TargetCache(new HashMap<>());
  public final HashMap<DocKey, Map<String, Object>> documents = new HashMap<>();
  /**
   * Sorted by batch id, which lets RemoteStore commit the lowest id first.
   */
  public final TreeMap<Integer, LocalWrite> batches = new TreeMap<>();
  public int nextBatchId = 1;
  public final HashMap<String, BundleInfo> bundles = new HashMap<>();
  public final HashMap<String, NamedQueryEntry> namedQueries = new HashMap<>();
  public List<Object> indexes = new ArrayList<>();
  public boolean autoIndexing;

  /**
   * True when a bundle with the same id is already stored and was created at the same time or
   * later. Example: stored and incoming both created at one instant gives true; an unknown id
   * gives false.
   */
  public boolean hasNewerBundle(BundleInfo bundle) {
    BundleInfo stored = bundles.get(bundle.id);
    return stored != null && stored.createTime.compareTo(bundle.createTime) >= 0;
  }

  public static final class Persistence {
    public long sequenceNumber;

    /**
     * Adapts a Runnable to the supplier form by returning null.
     */
    public void runTransaction(String action, Runnable work) {
      runTransactionWithResult(action, () -> {
        work.run();
        return null;
      });
    }

    /**
     * Synchronized on the Persistence instance, so transactions never overlap. Each transaction
     * bumps the sequence number before running, so the work sees the new number; the first
     * transaction sees 1.
     */
    public synchronized <T> T runTransactionWithResult(String action, Supplier<T> work) {
      sequenceNumber++;
      return work.get();
    }

    public Persistence referenceDelegate() {
      return this;
    }

    public long currentSequenceNumber() {
      return sequenceNumber;
    }
  }

  public record TargetCache(HashMap<Integer, TargetInfo> targets) {
    public void addTarget(TargetInfo target) {
      // A target with an id already present replaces the stored one.
      targets.put(target.targetId(), target);
    }
  }
}
