/*
 * Receives a result and logs it as an error, tagged with the request kind, only when it is a
 * failed results.TaskCallback; other results, null included, are ignored.
 */
package app.messaging;

import android.util.Log;
import callbacks.ResultCallback;

public class Reply implements ResultCallback {
  public final int kind;

  public Reply(int kind) {
    this.kind = kind;
  }

  @Override
  public void onResult(Object result) {
    if (result instanceof results.TaskCallback) {
      Log.e("WebClient", "Request " + kind + " failed", ((results.TaskCallback) result).error);
    }
  }
}
