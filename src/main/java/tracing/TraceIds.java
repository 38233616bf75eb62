package tracing;

import io.sentry.protocol.t_2;
import io.sentry.t4_2;

public final class TraceIds {
  public final t_2 traceId;
  public final t4_2 spanId;

  public TraceIds(t_2 traceId, t4_2 spanId) {
    this.traceId = traceId;
    this.spanId = spanId;
  }
}
