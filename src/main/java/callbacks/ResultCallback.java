/*
 * Single-method callback that receives an untyped result; Reply implements it to log failures.
 */
package callbacks;

public interface ResultCallback {
  void onResult(Object result);
}
