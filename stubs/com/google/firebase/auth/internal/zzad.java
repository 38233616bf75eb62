// Stand-in for Firebase Authentication's user of one app; c is the app's name.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzad extends FirebaseUser {
  public final String c;

  public zzad(String uid, String c) {
    super(uid);
    this.c = c;
  }
}
