/*
 * Holds the raw font bytes read by FontMetadataLoader.
 */
package base;

public record EmojiMetadata(byte[] font) {
}
