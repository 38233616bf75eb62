/*
 * Abstract callback for a metadata load, with static helpers that join field-path segments and
 * build the ReplyError values sent back to the caller.
 */
package support;

import app.messaging.ReplyError;
import java.util.ArrayList;
import java.util.List;

public abstract class TaskCallback {
  public abstract void onFailed(Throwable throwable);

  public abstract void onLoaded(base.EmojiMetadata metadata);

  /**
   * Joins each segment list with dots, so [[m, p], [z]] gives [m.p, z].
   */
  public static ArrayList<String> toFieldPaths(List<List<String>> paths) {
    ArrayList<String> fieldPaths = new ArrayList<>();
    for (List<String> segments : paths) {
      fieldPaths.add(String.join(".", segments));
    }
    return fieldPaths;
  }

  public static ReplyError noUserError() {
    return new ReplyError("no-current-user", "No user currently signed in.", null);
  }

  public static ReplyError toError(Exception e) {
    return new ReplyError("unknown", e.getMessage(), null);
  }
}
