// Stand-in for Sentry's PixelCopy listener: hands a copied frame on, logs a failed copy.
package io.sentry.android.core.internal.util;

import android.view.PixelCopy;
import android.view.View;
import io.sentry.SentryLevel;
import io.sentry.android.replay.u_2;

public record h_2(int kind, u_2 recorder, View view) implements PixelCopy.OnPixelCopyFinishedListener {
  @Override
  public void onPixelCopyFinished(int result) {
    if (result != PixelCopy.SUCCESS) {
      recorder.b.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording: " + result);
      recorder.C.set(false);
      return;
    }
    recorder.C.set(true);
    recorder.frames.accept(recorder.x);
  }
}
