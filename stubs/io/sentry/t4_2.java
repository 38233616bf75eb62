// Stand-in for Sentry's span id.
package io.sentry;

public record t4_2(String id) {
  @Override
  public String toString() {
    return id;
  }
}
