// Stand-in for Sentry's span context; x is its origin.
package io.sentry;

import io.sentry.protocol.t_2;

public class r4_2 {
  public final t_2 traceId;
  public final t4_2 spanId;
  public final String op;
  public final t4_2 parentSpanId;
  public String x;

  public r4_2(t_2 traceId, t4_2 spanId, String op, t4_2 parentSpanId, Object samplingDecision) {
    this.traceId = traceId;
    this.spanId = spanId;
    this.op = op;
    this.parentSpanId = parentSpanId;
  }
}
