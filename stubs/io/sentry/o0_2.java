// Stand-in for Sentry's scope interface.
package io.sentry;

public interface o0_2 {
}
