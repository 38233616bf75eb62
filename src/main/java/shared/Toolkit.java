/*
 * Platform helpers: one builds an emoji font config from the first content provider that answers
 * the load-font intent, the other writes formatted log lines. createFontConfig returns null when
 * no provider matches.
 */
package shared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import app.dispatch.FontConfig;
import app.dispatch.FontMetadataLoader;
import java.util.List;

public final class Toolkit {
  public static FontConfig createFontConfig(Context context) {
    List<ResolveInfo> providers = context.getPackageManager()
        .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
    if (providers.isEmpty()) {
      return null;
    }
    // Only the first match is used, and its authority forms the content URI.
    Uri uri = Uri.parse("content://" + providers.get(0).providerInfo.authority);
    return new FontConfig(new FontMetadataLoader(context, uri));
  }

  public static void log(int level, String tag, String format, Object... args) {
    // The level is an offset from Log.DEBUG: 0 logs at debug, 1 at info and 2 at warn.
    Log.println(Log.DEBUG + level, tag, String.format(format, args));
  }
}
