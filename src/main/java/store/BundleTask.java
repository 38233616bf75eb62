/*
 * Collects bundle load progress and completes a task. progress only records an update; complete
 * records the final update and sets it as the task result, and fail sets the exception instead. A
 * second complete or fail throws from the completion source.
 */
package store;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;

public final class BundleTask {
  public final TaskCompletionSource<BundleProgress> source = new TaskCompletionSource<>();
  public final ArrayList<BundleProgress> updates = new ArrayList<>();

  public void progress(BundleProgress progress) {
    updates.add(progress);
  }

  public void complete(BundleProgress progress) {
    updates.add(progress);
    source.setResult(progress);
  }

  public void fail(Exception e) {
    source.setException(e);
  }
}
