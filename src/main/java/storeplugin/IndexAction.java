/*
 * Actions for index management: enable, disable or delete all.
 */
package storeplugin;

public enum IndexAction {
  ENABLE,
  DISABLE,
  DELETE_ALL
}
