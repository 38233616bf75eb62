/*
 * The constructor is package-private, so code elsewhere creates instances through wrap; Reply logs
 * the wrapped error.
 */
package results;

import app.messaging.ReplyError;

// A failed result.
public final class TaskCallback {
  public final ReplyError error;

  TaskCallback(ReplyError error) {
    this.error = error;
  }

  public static TaskCallback wrap(ReplyError error) {
    return new TaskCallback(error);
  }
}
