/*
 * Parsed field values plus the mask of field paths they cover, turned into a Write for one
 * document key and precondition.
 */
package userdata;

import docs.DocKey;
import java.util.List;
import java.util.Map;
import model.Condition;
import model.Write;

public record ParsedData(Map<String, Object> data, List<String> mask) {
  public Write toMutation(DocKey key, Condition precondition) {
    return new Write(key, precondition, data, mask);
  }
}
