/*
 * Forwards WebView callbacks over a Flutter BinaryMessenger, one channel per method. Each public
 * method supplies its channel suffix and delegates to send. send packs client, view and request
 * into a list and hands the callback to a ReplyHandler for the answer.
 */
package app.messaging;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import callbacks.ResultCallback;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.Arrays;

public record WebClientApi(BinaryMessenger messenger) {
  public void onRequest(WebViewClient client, WebView view, WebResourceRequest request, ResultCallback callback) {
    send("onRequest", client, view, request, callback);
  }

  public void onClientCertRequest(WebViewClient client, WebView view, ClientCertRequest request,
      ResultCallback callback) {
    send("onClientCertRequest", client, view, request, callback);
  }

  void send(String method, WebViewClient client, WebView view, Object request, ResultCallback callback) {
    // Example: onRequest sends on app.messaging.WebClientApi.onRequest, and the same name is given
    // to the ReplyHandler.
    String channel = "app.messaging.WebClientApi." + method;
    messenger.send(channel, Arrays.asList(client, view, request), new ReplyHandler(channel, 0, callback));
  }
}
