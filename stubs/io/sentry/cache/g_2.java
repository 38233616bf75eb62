// Stand-in for Sentry's persisting scope observer.
package io.sentry.cache;

import android.util.Log;
import io.sentry.r4_2;
import java.io.File;
import java.io.FileWriter;
import org.json.JSONObject;

public record g_2(File folder) {
  public void o(r4_2 context, String file) {
    try (FileWriter writer = new FileWriter(new File(folder, file))) {
      writer.write(new JSONObject().put("trace_id", context.traceId).put("span_id", context.spanId)
          .put("op", context.op).put("origin", context.x).toString());
    } catch (Exception e) {
      Log.e("Sentry", "Failed to write " + file, e);
    }
  }
}
