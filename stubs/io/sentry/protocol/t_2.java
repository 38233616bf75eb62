// Stand-in for Sentry's trace id.
package io.sentry.protocol;

public record t_2(String id) {
  @Override
  public String toString() {
    return id;
  }
}
