/*
 * Keeps one FirebaseFirestore per app name and creates it on the first request. The method is
 * synchronized, so concurrent first calls for the same name get the same instance.
 */
package storeplugin;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;

public final class Instances {
  static final HashMap<String, FirebaseFirestore> instances = new HashMap<>();

  public static synchronized FirebaseFirestore firestoreFor(AppRef app) {
    return instances.computeIfAbsent(app.appName(), name -> new FirebaseFirestore());
  }
}
