/*
 * A StoreQuery built from a bundled query. It always passes null as the limit type, which
 * StoredQuery keeps separately.
 */
package client;

import java.util.List;

public final class QueryTarget extends StoreQuery {
  public QueryTarget(String path, String collectionGroup, List<Object> filters, List<Object> orderBy, long limit,
      Object startAt, Object endAt) {
    super(path, collectionGroup, filters, orderBy, limit, null, startAt, endAt);
  }
}
