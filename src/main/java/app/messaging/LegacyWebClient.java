/*
 * A WebClient subclass with no behaviour of its own; it only forwards its api to WebClient.
 */
package app.messaging;

public final class LegacyWebClient extends WebClient {
  public LegacyWebClient(WebClientApi api) {
    super(api);
  }
}
