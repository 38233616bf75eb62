/*
 * One shared instance stands for a reply that carried no value, so callers can check for it by
 * identity.
 */
package values;

public final class EmptyReply {
  public static final EmptyReply INSTANCE = new EmptyReply();
}
