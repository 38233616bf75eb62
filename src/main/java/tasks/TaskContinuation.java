/*
 * Continuation that copies a finished task's outcome into the source: its result on success,
 * otherwise its exception; the task it returns holds only null.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public record TaskContinuation(TaskCompletionSource<Object> source, int kind) implements Continuation<Object, Void> {
  @Override
  public Void then(Task<Object> task) {
    if (task.isSuccessful()) {
      source.setResult(task.getResult());
    } else {
      source.setException(task.getException());
    }
    return null;
  }
}
