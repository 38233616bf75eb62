/*
 * Delivers a result to a callback synchronously on the caller's thread; sendEmpty is the same call
 * typed for an EmptyReply.
 */
package replies;

import callbacks.ResultCallback;
import values.EmptyReply;

public final class ReplySender {
  public static void send(Object result, ResultCallback callback) {
    callback.onResult(result);
  }

  public static void sendEmpty(EmptyReply result, ResultCallback callback) {
    send(result, callback);
  }
}
