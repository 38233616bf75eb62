package coreplugin;

import firebaseapp.CoreApp;
import java.util.HashMap;
import java.util.Map;

public class CorePlugin {
  public static final HashMap<String, CoreApp> appCache = new HashMap<>();

  public static OptionsMessage toOptionsMessage(Map<String, String> options) {
    return new OptionsMessage(options.get("apiKey"), options.get("appId"), options.get("messagingSenderId"),
        options.get("projectId"));
  }
}
