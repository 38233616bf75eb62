/*
 * Pairs a logical key code with its physical key code as two immutable longs.
 */
package app.dispatch;

public final class PressedKey {
  public final long logicalKey;
  public final long physicalKey;

  public PressedKey(long logicalKey, long physicalKey) {
    this.logicalKey = logicalKey;
    this.physicalKey = physicalKey;
  }
}
