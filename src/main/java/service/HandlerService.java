/*
 * Service that rebroadcasts two messaging intents under local actions and does not allow binding.
 * handleIntent accepts only the receive and new-token actions, and throws IllegalArgumentException
 * for any other action, null included.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HandlerService extends Service {
  public void handleIntent(Intent intent) {
    String action = intent.getAction();
    if (!"com.google.android.c2dm.intent.RECEIVE".equals(action) && !"com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
      throw new IllegalArgumentException("Unknown intent action: " + action);
    }
    // Actions ending in TOKEN map to service.TOKEN and the receive action maps to service.MESSAGE;
    // putExtras copies the incoming extras onto the new intent.
    sendBroadcast(new Intent(action.endsWith("TOKEN") ? "service.TOKEN" : "service.MESSAGE").putExtras(intent));
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind to this service.
    return null;
  }
}
