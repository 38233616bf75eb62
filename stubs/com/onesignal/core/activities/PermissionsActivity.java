// Stand-in for OneSignal's permission activity.
package com.onesignal.core.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.function.Consumer;

public class PermissionsActivity extends Activity {
  public static Consumer<Boolean> callback;

  public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
    callback.accept(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    activity.finish();
  }
}
