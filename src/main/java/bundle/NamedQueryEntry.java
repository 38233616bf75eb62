/*
 * A named query from a bundle; its null key and fields keep BundleImporter from counting it as a
 * document.
 */
package bundle;

public final class NamedQueryEntry extends BundlePart {
  public final String name;
  public final StoredQuery query;

  public NamedQueryEntry(String name, StoredQuery query) {
    super(null, null);
    this.name = name;
    this.query = query;
  }
}
