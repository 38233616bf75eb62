/*
 * Wraps an event listener that receives either a value or a StoreException. The muted flag is
 * volatile, so a change made on one thread is seen at once by others.
 */
package client;

import store.StoreException;

public final class AsyncListener {
  public interface EventListener {
    void onEvent(Object value, StoreException error);
  }

  public final EventListener listener;
  public volatile boolean muted;

  public AsyncListener(EventListener listener) {
    this.listener = listener;
  }
}
