// Stand-in for Sentry's levels.
package io.sentry;

public enum o3_2 {
  DEBUG,
  INFO,
  WARNING,
  ERROR
}
