// Stand-in for the Flutter Firebase plugin registry.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import firebaseapp.CoreApp;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class FlutterFirebasePluginRegistry {
  public static final HashMap<String, Function<CoreApp, Object>> plugins = new HashMap<>();

  public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(CoreApp app) {
    HashMap<String, Object> constants = new HashMap<>();
    plugins.forEach((channel, plugin) -> constants.put(channel, plugin.apply(app)));
    // Completes at once; the real registry gathers constants on an executor.
    return Tasks.forResult(constants);
  }
}
