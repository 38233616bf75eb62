/*
 * Base WebViewClient that only keeps the WebClientApi used to report its events.
 */
package app.messaging;

import android.webkit.WebViewClient;

public class WebClient extends WebViewClient {
  public final WebClientApi api;

  public WebClient(WebClientApi api) {
    this.api = api;
  }
}
