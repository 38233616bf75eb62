// Stand-in for Sentry's scope; s holds its trace and span ids.
package io.sentry;

import tracing.TraceIds;

public class k2_2 implements o0_2 {
  public final TraceIds s;

  public k2_2(TraceIds s) {
    this.s = s;
  }
}
