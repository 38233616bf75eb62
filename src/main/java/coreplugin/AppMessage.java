/*
 * Mutable message for an app: name, options, data collection flag and raw plugin constants.
 */
package coreplugin;

import java.util.Map;

public final class AppMessage {
  public String name;
  public OptionsMessage options;
  public Boolean dataCollectionEnabled;
  public Map pluginConstants;
}
