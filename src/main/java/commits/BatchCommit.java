/*
 * Function that commits a batch through a store client and returns the task from write, so
 * ClientProvider.call can run it under its lock.
 */
package commits;

import batch.Batch;
import client.StoreClient;
import com.google.android.gms.tasks.Task;
import java.util.function.Function;

public record BatchCommit(Batch batch, int kind) implements Function<StoreClient, Task<Void>> {
  @Override
  public Task<Void> apply(StoreClient client) {
    return client.write(batch.writes);
  }
}
