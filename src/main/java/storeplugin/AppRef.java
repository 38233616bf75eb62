/*
 * Names an app by appName, the key that Instances uses.
 */
package storeplugin;

public record AppRef(String appName) {
}
