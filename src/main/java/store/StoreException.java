/*
 * Checked store error with an ErrorCode and an optional cause; RemoteStore fails a batch task with
 * it.
 */
package store;

public final class StoreException extends Exception {
  public final ErrorCode code;

  public StoreException(String message, ErrorCode code, Exception cause) {
    super(message, cause);
    this.code = code;
  }
}
