/*
 * Looks up the Firebase auth user for a named app. CoreApp.forName throws NullPointerException
 * when no app of that name has been created.
 */
package auth;

import authplugin.AuthApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import firebaseapp.CoreApp;

public final class Users {
  public static FirebaseUser currentUser(AuthApp app) {
    return FirebaseAuth.getInstance(CoreApp.forName(app.appName())).currentUser;
  }
}
