/*
 * Unchecked error that carries a code string and arbitrary details beside its message;
 * results.TaskCallback wraps it to mark a failed reply.
 */
package app.messaging;

public final class ReplyError extends RuntimeException {
  public final String code;
  public final Object details;

  public ReplyError(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }
}
