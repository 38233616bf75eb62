/*
 * Error codes carried by StoreException.
 */
package store;

public enum ErrorCode {
  INVALID_ARGUMENT,
  NOT_FOUND
}
