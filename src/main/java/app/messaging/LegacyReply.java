/*
 * A Reply subclass that adds nothing, so it logs failures exactly as Reply does.
 */
package app.messaging;

public final class LegacyReply extends Reply {
  public LegacyReply(int kind) {
    super(kind);
  }
}
