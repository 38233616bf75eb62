// Stand-in for Sentry's span context; x is its origin.
package io.sentry;

import io.sentry.protocol.SentryId;

public class r4_2 {
  public final SentryId traceId;
  public final SpanId spanId;
  public final String op;
  public final SpanId parentSpanId;
  public String x;

  /**
   * samplingDecision is ignored here, unlike Sentry's SpanContext, which stores it.
   */
  public r4_2(SentryId traceId, SpanId spanId, String op, SpanId parentSpanId, Object samplingDecision) {
    this.traceId = traceId;
    this.spanId = spanId;
    this.op = op;
    this.parentSpanId = parentSpanId;
  }
}
