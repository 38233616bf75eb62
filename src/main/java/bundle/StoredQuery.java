/*
 * Pairs a bundled query target with its limit type string, which is FIRST when the bundle gives
 * none.
 */
package bundle;

import client.QueryTarget;

public final class StoredQuery {
  public final QueryTarget target;
  public final String limitType;

  public StoredQuery(QueryTarget target, String limitType) {
    this.target = target;
    this.limitType = limitType;
  }
}
