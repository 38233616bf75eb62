// Stand-in for Sentry's PixelCopy listener: hands a copied frame on, logs a failed copy.
package io.sentry.android.core.internal.util;

import android.view.PixelCopy;
import android.view.View;
import io.sentry.android.replay.u_2;
import io.sentry.SentryLevel;

public record h_2(int a, u_2 b, View c) implements PixelCopy.OnPixelCopyFinishedListener {
  @Override
  public void onPixelCopyFinished(int result) {
    if (result != PixelCopy.SUCCESS) {
      b.b.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording: " + result);
      b.C.set(false);
      return;
    }
    b.C.set(true);
    b.frames.accept(b.x);
  }
}
