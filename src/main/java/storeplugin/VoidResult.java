/*
 * Callback through which a job reports either a result or a failure.
 */
package storeplugin;

public interface VoidResult {
  void success(Object result);

  void error(Throwable error);
}
