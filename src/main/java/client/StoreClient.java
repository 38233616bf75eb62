/*
 * Owns the local store, the sync engine and a single-thread queue for one server. The constructor
 * wires the syncer's callback to run a TaskRunnable with the changes for each registered listener.
 * write queues a TaskRunnable that carries the writes and a completion source, and returns that
 * source's task at once. Once the queue's executor is shut down, verifyNotTerminated throws.
 */
package client;

import app.dispatch.TaskRunnable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirestoreServer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import local.LocalDataStore;

public final class StoreClient {
  public final LocalDataStore localStore = new LocalDataStore();
  public final Syncer syncEngine;
  /**
   * A single worker thread runs queued tasks one at a time, in the order they were submitted.
   */
  public final Queue queue = new Queue(Executors.newSingleThreadExecutor());
  public final ArrayList<AsyncListener> listeners = new ArrayList<>();

  public StoreClient(FirestoreServer server) {
    syncEngine = new Syncer(localStore, server);
    // Set here so that Syncer.assertCallback passes and emitSnapshots can deliver changes.
    syncEngine.callback = changes -> {
      for (AsyncListener listener : listeners) {
        new TaskRunnable(listener, changes, null, 5).run();
      }
    };
  }

  public void verifyNotTerminated() {
    if (queue.executor().isShutdown()) {
      throw new IllegalStateException("The client is terminated");
    }
  }

  public Task<Void> write(List<model.Write> writes) {
    TaskCompletionSource<Void> source = new TaskCompletionSource<>();
    queue.enqueue(new TaskRunnable(this, writes, source, 8));
    return source.getTask();
  }

  public record Queue(ExecutorService executor) {
    public void enqueue(Runnable task) {
      // After shutdown, this executor rejects new tasks with RejectedExecutionException.
      executor.execute(task);
    }
  }
}
