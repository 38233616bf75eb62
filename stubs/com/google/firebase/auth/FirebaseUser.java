// Stand-in for Firebase Authentication's user.
package com.google.firebase.auth;

public class FirebaseUser {
  public final String uid;

  public FirebaseUser(String uid) {
    this.uid = uid;
  }
}
