/*
 * Purpose of a cached query target; LISTEN is its only value.
 */
package local;

public enum Purpose {
  LISTEN
}
