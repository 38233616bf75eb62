/*
 * Turns an IdToken into a string-keyed map, copying token, claims and provider as they are. Each
 * timestamp is multiplied by 1000, so 1700 becomes 1700000; a long product that overflows wraps
 * around without an error.
 */
package converters;

import authresult.IdToken;
import java.util.HashMap;
import java.util.Map;

public final class Converters {
  public static Map<String, Object> tokenToMap(IdToken token) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("token", token.token());
    map.put("claims", token.claims());
    map.put("authTimestamp", token.authTimestamp() * 1000);
    map.put("issuedAtTimestamp", token.issuedAtTimestamp() * 1000);
    map.put("expirationTimestamp", token.expirationTimestamp() * 1000);
    map.put("signInProvider", token.signInProvider());
    return map;
  }
}
