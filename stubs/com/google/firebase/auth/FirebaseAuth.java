// Stand-in for Firebase Authentication; sign-in is not rebuilt, the caller sets the user.
package com.google.firebase.auth;

import authresult.IdToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import firebaseapp.CoreApp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
  static final HashMap<String, FirebaseAuth> instances = new HashMap<>();
  public FirebaseUser currentUser;

  public static synchronized FirebaseAuth getInstance(CoreApp app) {
    return instances.computeIfAbsent(app.name, name -> new FirebaseAuth());
  }

  /**
   * Ignores forceRefresh, which in Firebase Authentication forces a server refresh.
   */
  public Task<IdToken> i(FirebaseUser user, boolean forceRefresh) {
    long now = System.currentTimeMillis() / 1000;
    return Tasks.forResult(new IdToken(UUID.randomUUID().toString(), Map.of("sub", user.uid), now, now, now + 3600,
        "password"));
  }
}
