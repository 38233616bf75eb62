/*
 * A Write with null data and mask, which applyTo treats as removing the document.
 */
package model;

import docs.DocKey;

public final class DeleteWrite extends Write {
  public DeleteWrite(DocKey key, Condition precondition) {
    super(key, precondition, null, null);
  }
}
