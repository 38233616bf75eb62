/*
 * Callback pair for an auth call: success receives a result, error receives the thrown cause.
 */
package authplugin;

public interface AuthReply {
  void success(Object result);

  void error(Throwable error);
}
