// Stand-in for Sentry's replay screenshot recorder.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.os.Handler;
import com.google.android.gms.common.api.internal.p_2;
import io.sentry.SentryOptions;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class u_2 {
  public final AtomicBoolean A = new AtomicBoolean(true);
  public final AtomicBoolean C = new AtomicBoolean();
  public final Bitmap x;
  public final p_2 c;
  public final SentryOptions b;
  public final Consumer<Bitmap> frames;

  public u_2(Bitmap screenshot, Handler handler, SentryOptions options, Consumer<Bitmap> frames) {
    this.x = screenshot;
    this.c = new p_2(handler);
    this.b = options;
    this.frames = frames;
  }
}
