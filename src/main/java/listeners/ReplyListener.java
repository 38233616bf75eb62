/*
 * Single-method callback that receives an untyped reply object.
 */
package listeners;

public interface ReplyListener {
  void onReply(Object reply);
}
