/*
 * Mutable holder for a listen target's id and its cached target info.
 */
package query;

import local.TargetInfo;

public final class ListenTarget {
  public int targetId;
  public TargetInfo targetInfo;
}
