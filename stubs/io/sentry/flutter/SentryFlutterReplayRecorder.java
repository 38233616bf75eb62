// Stand-in for Sentry Flutter's replay recorder: asks Dart for a frame on its channel.
package io.sentry.flutter;

import io.flutter.plugin.common.BinaryMessenger;
import io.sentry.android.replay.w_2;
import java.util.Map;

public record SentryFlutterReplayRecorder(BinaryMessenger messenger) {
  public static void J(SentryFlutterReplayRecorder recorder, String replayId, w_2 config) {
    recorder.messenger.send("sentry_flutter", Map.of("method", "captureReplayScreenshot", "replayId", replayId,
        "width", config.width(), "height", config.height()), null);
  }
}
