/*
 * Snapshot of a bundle load: documents and bytes so far against their totals, an optional
 * exception and a state code.
 */
package store;

public record BundleProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes,
    Exception exception, int state) {
}
