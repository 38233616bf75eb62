/*
 * Forwards a loaded result or a failure to the wrapped callback and then releases the loader's
 * thread pool, so whoever starts loading does not have to shut it down.
 */
package app.dispatch;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes each result on to the wrapped callback, then shuts the loader's executor down. */
public final class ShutdownCallback extends support.TaskCallback {
  public final support.TaskCallback delegate;
  public final ThreadPoolExecutor executor;

  public ShutdownCallback(support.TaskCallback delegate, ThreadPoolExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override
  public final void onFailed(Throwable throwable) {
    try {
      delegate.onFailed(throwable);
    } finally {
      executor.shutdown();
    }
  }

  @Override
  public final void onLoaded(base.EmojiMetadata typefaceResult) {
    try {
      delegate.onLoaded(typefaceResult);
    } finally {
      executor.shutdown();
    }
  }
}
