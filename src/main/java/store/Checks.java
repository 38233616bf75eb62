/*
 * Argument checks and error reporting. reportError unwraps an ExecutionException to its cause
 * before passing it to the result, so the caller sees the underlying error.
 */
package store;

import java.util.concurrent.ExecutionException;

public final class Checks {
  public static void checkNotNull(Object value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
  }

  public static void reportError(storeplugin.VoidResult result, Exception e) {
    result.error(e instanceof ExecutionException ? e.getCause() : e);
  }
}
