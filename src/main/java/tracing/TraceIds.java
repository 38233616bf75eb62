/*
 * Pairs a Sentry trace id with a span id, as persistsTrace writes them to trace.json.
 */
package tracing;

import io.sentry.SpanId;
import io.sentry.protocol.SentryId;

public final class TraceIds {
  public final SentryId traceId;
  public final SpanId spanId;

  public TraceIds(SentryId traceId, SpanId spanId) {
    this.traceId = traceId;
    this.spanId = spanId;
  }
}
