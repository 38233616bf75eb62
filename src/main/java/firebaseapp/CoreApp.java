/*
 * Registry of named apps: each new app registers itself in a static map, replacing any earlier app
 * with the same name. forName looks an app up and throws NullPointerException naming it when it is
 * absent. Once the deleted flag is set, isDataCollectionEnabled throws through checkNotDeleted.
 */
package firebaseapp;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CoreApp {
  static final HashMap<String, CoreApp> apps = new HashMap<>();
  public final String name;
  public final Map<String, String> options;
  public final boolean dataCollectionEnabled;
  public boolean deleted;

  public CoreApp(String name, Map<String, String> options, boolean dataCollectionEnabled) {
    this.name = name;
    this.options = options;
    this.dataCollectionEnabled = dataCollectionEnabled;
    // Registration happens in the constructor, so creating an app is enough for forName to find
    // it.
    apps.put(name, this);
  }

  public static CoreApp forName(String name) {
    return Objects.requireNonNull(apps.get(name), "No FirebaseApp named " + name);
  }

  public void checkNotDeleted() {
    if (deleted) {
      throw new IllegalStateException("FirebaseApp was deleted");
    }
  }

  public boolean isDataCollectionEnabled() {
    checkNotDeleted();
    return dataCollectionEnabled;
  }
}
