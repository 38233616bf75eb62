/*
 * Parses a bundle stream into BundlePart objects, one per call to readNext, which returns null at
 * end of input. Each element is a decimal length prefix followed by that many bytes of JSON. A
 * metadata element becomes BundleInfo, a named query becomes a NamedQueryEntry whose QueryTarget
 * is built from its structured query, a document becomes a keyed BundlePart, and anything else
 * becomes an empty part. The static value and fields helpers recursively unwrap typed JSON values
 * into plain Java maps, lists and scalars.
 */
package bundle;

import client.QueryTarget;
import docs.DocKey;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Reads a bundle: JSON elements, each after its length in bytes.
public final class BundleStream {
  public final InputStream input;
  public BundleInfo metadata;
  /**
   * Running total of prefix, brace and body bytes over every element read so far.
   */
  public long bytesRead;

  public BundleStream(InputStream input) {
    this.input = input;
  }

  public BundlePart readNext() throws IOException, JSONException {
    StringBuilder length = new StringBuilder();
    // Reads the length digits byte by byte up to the opening brace; the brace is part of the
    // counted JSON, which is why one is subtracted below.
    for (int c = input.read(); c != '{'; c = input.read()) {
      // End of input before a brace, including a clean end between elements, ends the stream with
      // null.
      if (c == -1) {
        return null;
      }
      length.append((char) c);
    }
    // Example: prefix 20 followed by a brace reads 19 more bytes. readNBytes may return fewer at
    // end of input, and a non-numeric prefix throws NumberFormatException.
    byte[] rest = input.readNBytes(Integer.parseInt(length.toString()) - 1);
    // Example: prefix 20 adds 2 digit bytes, 1 brace and 19 body bytes, 22 in all.
    bytesRead += length.length() + 1 + rest.length;
    // The brace consumed by the loop is put back before parsing.
    JSONObject element = new JSONObject("{" + new String(rest, StandardCharsets.UTF_8));
    JSONObject part;
    if ((part = element.optJSONObject("metadata")) != null) {
      return new BundleInfo(part.getString("id"), Instant.parse(part.getString("createTime")),
          part.getInt("totalDocuments"), part.getLong("totalBytes"));
    }
    if ((part = element.optJSONObject("namedQuery")) != null) {
      JSONObject bundled = part.getJSONObject("bundledQuery");
      JSONObject query = bundled.getJSONObject("structuredQuery");
      String parent = bundled.getString("parent");
      // Keeps what follows the documents root: indexOf plus 11 skips /documents and the slash
      // after it. Example: projects/p/databases/d/documents/rooms/a gives rooms/a; a parent ending
      // in /documents gives an empty path, because Math.min caps the start at the string length.
      parent = parent.substring(Math.min(parent.length(), parent.indexOf("/documents") + 11));
      // Only the first from entry is used.
      JSONObject from = query.getJSONArray("from").getJSONObject(0);
      String collection = from.getString("collectionId");
      boolean group = from.optBoolean("allDescendants");
      // For a collection group the path is the parent and the collection id becomes the group;
      // otherwise the collection is appended to the parent. Example: parent rooms/a and collection
      // msgs give rooms/a/msgs, and an empty parent gives msgs. where becomes a one-element filter
      // list, limit is -1 when absent, and a missing orderBy, startAt or endAt becomes an empty
      // list through value(null).
      QueryTarget target = new QueryTarget(group ? parent : (parent.isEmpty() ? "" : parent + "/") + collection,
          group ? collection : null, query.has("where") ? List.of(value(query.get("where"))) : List.of(),
          (List<Object>) value(query.optJSONArray("orderBy")), query.optLong("limit", -1), value(query.opt("startAt")), value(query.opt("endAt")));
      // limitType defaults to FIRST when the bundle leaves it out.
      return new NamedQueryEntry(part.getString("name"), new StoredQuery(target, bundled.optString("limitType", "FIRST")));
    }
    // An element with none of the three known keys yields a part with null key and null fields.
    if ((part = element.optJSONObject("document")) == null) {
      return new BundlePart(null, null);
    }
    String name = part.getString("name");
    // The key is the name after /documents/. A document without fields gets an empty map, not
    // null, so BundleImporter still stores it and counts it.
    return new BundlePart(new DocKey(name.substring(name.indexOf("/documents/") + 11)), fields(part.optJSONObject("fields")));
  }

  /**
   * Always throws IllegalArgumentException carrying the message.
   */
  public void fail(String message) {
    throw new IllegalArgumentException(message);
  }

  /**
   * Converts each entry of a JSON object with value; a null object gives an empty map.
   */
  static Map<String, Object> fields(JSONObject json) throws JSONException {
    Map<String, Object> fields = new HashMap<>();
    // The iterator stays null for a null object, so the loop body never runs.
    for (Iterator<String> names = json == null ? null : json.keys(); names != null && names.hasNext(); ) {
      String name = names.next();
      fields.put(name, value(json.get(name)));
    }
    return fields;
  }

  /**
   * Unwraps one JSON value: arrays are converted element by element, scalars pass through, and a
   * single-key object such as integerValue is unwrapped by that type key.
   */
  static Object value(Object json) throws JSONException {
    if (json instanceof JSONArray) {
      List<Object> values = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) json).length(); i++) {
        values.add(value(((JSONArray) json).get(i)));
      }
      return values;
    }
    if (!(json instanceof JSONObject)) {
      // A Java null, as opt returns for a missing key, becomes an empty list; this is how an
      // absent orderBy, startAt or endAt arrives.
      return json == null ? new ArrayList<>() : json;
    }
    JSONObject object = (JSONObject) json;
    // Only a one-key object is treated as a typed value; any other object gets an empty type and
    // falls to default, which reads it as a plain map of fields.
    String type = object.length() == 1 ? object.keys().next() : "";
    switch (type) {
      case "nullValue":
        return null;
      case "integerValue":
        // getLong accepts a JSON number or a numeric string.
        return object.getLong(type);
      case "doubleValue":
        return object.getDouble(type);
      case "mapValue":
        // mapValue recurses through fields, so a map value with no fields gives an empty map.
        return fields(object.getJSONObject(type).optJSONObject("fields"));
      case "arrayValue":
        // An arrayValue without values reaches value(null) and gives an empty list.
        return value(object.getJSONObject(type).optJSONArray("values"));
      default:
        // Other keys ending in Value, such as stringValue or booleanValue, return their raw JSON
        // value; a one-key object whose key does not end in Value is read as a plain map.
        return type.endsWith("Value") ? object.get(type) : fields(object);
    }
  }
}
