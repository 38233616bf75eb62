// Stand-in for the Flutter engine's message channels: a handler per channel, none replies null.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.function.Function;
import listeners.ReplyListener;

public class BinaryMessenger {
  public final HashMap<String, Function<Object, Object>> handlers = new HashMap<>();

  public void send(String channel, Object message, ReplyListener reply) {
    Function<Object, Object> handler = handlers.get(channel);
    // Replies at once on the caller's thread; Flutter replies asynchronously.
    Object answer = handler == null ? null : handler.apply(message);
    if (reply != null) {
      reply.onReply(answer);
    }
  }
}
