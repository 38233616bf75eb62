/*
 * Immutable app options: API key, app id, sender id and project id, any of which may be null.
 */
package coreplugin;

public record OptionsMessage(String apiKey, String appId, String messagingSenderId, String projectId) {
}
