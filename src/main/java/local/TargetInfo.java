/*
 * Cached target record: the query, its id, a sequence number and a purpose.
 */
package local;

import client.QueryTarget;

public record TargetInfo(QueryTarget target, int targetId, long sequenceNumber, Purpose purpose) {
}
