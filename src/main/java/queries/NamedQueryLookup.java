/*
 * Supplier that looks up a named query in the store by name, returning null when none has been
 * loaded.
 */
package queries;

import bundle.NamedQueryEntry;
import java.util.function.Supplier;
import local.LocalDataStore;

public record NamedQueryLookup(int kind, LocalDataStore store, String name) implements Supplier<NamedQueryEntry> {
  @Override
  public NamedQueryEntry get() {
    return store.namedQueries.get(name);
  }
}
