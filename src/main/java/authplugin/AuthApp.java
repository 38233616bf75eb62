/*
 * Names a Firebase app by its appName, which Users passes to CoreApp.forName.
 */
package authplugin;

public record AuthApp(String appName) {
}
