/*
 * Tracks which physical keys are down and sends synthesized key events on the flutter/keydata
 * channel. A down event records the physical key with its logical key, replacing any earlier
 * entry, and an up event removes it. Each event is sent as a four-entry map with no reply handler.
 */
package keys;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.HashMap;
import java.util.Map;

public final class KeyResponder {
  public final BinaryMessenger messenger;
  public final HashMap<Long, Long> pressedKeys = new HashMap<>();

  public KeyResponder(BinaryMessenger messenger) {
    this.messenger = messenger;
  }

  public void synthesizeEvent(boolean down, long logical, long physical, long time) {
    if (down) {
      pressedKeys.put(physical, logical);
    } else {
      pressedKeys.remove(physical);
    }
    messenger.send("flutter/keydata", Map.of("type", down ? "down" : "up", "logical", logical, "physical", physical,
        "timeStamp", time), null);
  }
}
