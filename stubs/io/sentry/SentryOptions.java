// Stand-in for Sentry's options and logger.
package io.sentry;

import android.util.Log;

public class SentryOptions {
  public SentryOptions getLogger() {
    return this;
  }

  public void e(o3_2 level, String message, Throwable error) {
    Log.println(Log.DEBUG + level.ordinal(), "Sentry", error == null ? message : message + ": " + error);
  }
}
