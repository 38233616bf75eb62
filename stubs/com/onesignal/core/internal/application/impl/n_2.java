// Stand-in for OneSignal's application service: the handlers attached to it.
package com.onesignal.core.internal.application.impl;

import java.util.ArrayList;

public class n_2 {
  public final ArrayList<n_2> handlers = new ArrayList<>();

  public static void b(n_2 service, Runnable callback, n_2 handler) {
    service.handlers.remove(handler);
    callback.run();
  }
}
