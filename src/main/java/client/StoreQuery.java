/*
 * Immutable description of a query: path, optional collection group, filters, ordering, limit with
 * its type, and start and end bounds. The lists are kept by reference, not copied. As BundleStream
 * builds it, limit is -1 when absent, and a missing orderBy, startAt or endAt arrives as an empty
 * list.
 */
package client;

import java.util.List;

public class StoreQuery {
  public final String path;
  public final String collectionGroup;
  public final List<Object> filters;
  public final List<Object> orderBy;
  public final long limit;
  public final String limitType;
  public final Object startAt;
  public final Object endAt;

  public StoreQuery(String path, String collectionGroup, List<Object> filters, List<Object> orderBy, long limit,
      String limitType, Object startAt, Object endAt) {
    this.path = path;
    this.collectionGroup = collectionGroup;
    this.filters = filters;
    this.orderBy = orderBy;
    this.limit = limit;
    this.limitType = limitType;
    this.startAt = startAt;
    this.endAt = endAt;
  }
}
