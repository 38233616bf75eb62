/*
 * Immutable ID-token data; Converters.tokenToMap multiplies its three timestamps by 1000.
 */
package authresult;

import java.util.Map;

public record IdToken(String token, Map<String, Object> claims, long authTimestamp, long issuedAtTimestamp,
    long expirationTimestamp, String signInProvider) {
}
