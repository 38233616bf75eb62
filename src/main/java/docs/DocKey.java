/*
 * Identifies a document by its path; BundleStream builds that path relative to the /documents/
 * root.
 */
package docs;

public record DocKey(String path) {
}
