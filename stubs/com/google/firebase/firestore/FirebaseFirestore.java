// Stand-in for Cloud Firestore's entry point.
package com.google.firebase.firestore;

import base.ClientProvider;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import docs.DocKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import model.Write;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import store.DocumentRef;
import store.StoreSettings;
import userdata.ParsedData;

public class FirebaseFirestore {
  public final FirestoreServer server = new FirestoreServer();
  public final ClientProvider k = new ClientProvider(server);
  public final Reader h = new Reader();
  public final StoreSettings j = new StoreSettings();
  public p_2 m;

  public DocumentRef d(String path) {
    if (path.split("/").length % 2 != 0) {
      throw new IllegalArgumentException("Invalid document reference: " + path);
    }
    return new DocumentRef(new DocKey(path), this);
  }

  public void j(DocumentRef ref) {
    if (ref.firestore != this) {
      throw new IllegalArgumentException("Document reference is from another Firestore instance.");
    }
  }

  public Task<Void> h(String json) {
    ArrayList<Object> indexes = new ArrayList<>();
    try {
      JSONArray array = new JSONObject(json).optJSONArray("indexes");
      for (int i = 0; array != null && i < array.length(); i++) {
        indexes.add(array.getJSONObject(i));
      }
    } catch (JSONException e) {
      return Tasks.forException(e);
    }
    k.call(client -> client.localStore.indexes = indexes);
    return Tasks.forResult(null);
  }

  public static final class Reader {
    public ParsedData j(Map<String, Object> fields) {
      Map<String, Object> data = new HashMap<>();
      for (Map.Entry<String, Object> field : fields.entrySet()) {
        Write.put(data, field.getKey(), field.getValue());
      }
      return new ParsedData(data, new ArrayList<>(fields.keySet()));
    }
  }
}
