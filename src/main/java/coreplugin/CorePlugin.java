/*
 * Builds an OptionsMessage from four keys of an options map; a missing key becomes a null field.
 */
package coreplugin;

import java.util.Map;

public class CorePlugin {
  public static OptionsMessage toOptionsMessage(Map<String, String> options) {
    return new OptionsMessage(options.get("apiKey"), options.get("appId"), options.get("messagingSenderId"),
        options.get("projectId"));
  }
}
