// Stand-in for Sentry's replay recorder configuration.
package io.sentry.android.replay;

public record w_2(int width, int height) {
}
