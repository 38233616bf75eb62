/*
 * Bundle metadata element: id, creation time, and the expected document and byte totals that
 * BundleImporter reports as progress denominators. It passes null key and fields to BundlePart, so
 * importers do not count it as a document.
 */
package bundle;

import java.time.Instant;

public final class BundleInfo extends BundlePart {
  public final String id;
  public final Instant createTime;
  public final int totalDocuments;
  public final long totalBytes;

  public BundleInfo(String id, Instant createTime, int totalDocuments, long totalBytes) {
    super(null, null);
    this.id = id;
    this.createTime = createTime;
    this.totalDocuments = totalDocuments;
    this.totalBytes = totalBytes;
  }
}
