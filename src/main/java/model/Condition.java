/*
 * Write precondition: a null exists means no check; true or false requires the document to be
 * present or absent.
 */
package model;

public record Condition(Boolean exists) {
  public static final Condition NONE = new Condition(null);

  public static Condition exists(boolean exists) {
    return new Condition(exists);
  }
}
