/*
 * Holds the next id as a mutable int; LocalDataStore starts it at 2.
 */
package client;

public final class IdGenerator {
  public int nextId;

  public IdGenerator(int nextId) {
    this.nextId = nextId;
  }
}
