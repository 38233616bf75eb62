/*
 * Holds a callback that is told of each SQL statement and its arguments.
 */
package sqlite;

import java.util.List;

public record QueryDatabase(QueryCallback callback) {
  public interface QueryCallback {
    void onQuery(String sql, List<Object> args);
  }
}
