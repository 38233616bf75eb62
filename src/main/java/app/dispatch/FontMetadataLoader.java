/*
 * Reads a whole font from a content URI on a background executor and hands the result to a
 * callback, either as EmojiMetadata or as the thrown error. The executor field is read under lock,
 * so another thread may set it, but it must be set before load is called, since calling execute on
 * a null executor throws NullPointerException.
 */
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import java.io.InputStream;
import java.util.concurrent.Executor;

public final class FontMetadataLoader {
  public final Object lock = new Object();
  public Executor executor;
  public final Context context;
  public final Uri uri;

  public FontMetadataLoader(Context context, Uri uri) {
    this.context = context;
    this.uri = uri;
  }

  public void load(support.TaskCallback callback) {
    Executor executor;
    synchronized (lock) {
      executor = this.executor;
    }
    // The callback runs on the executor's thread, not the caller's, and it gets exactly one of
    // onFailed or onLoaded.
    executor.execute(() -> {
      byte[] font;
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
        font = in.readAllBytes();
      } catch (Throwable t) {
        callback.onFailed(t);
        return;
      }
      callback.onLoaded(new base.EmojiMetadata(font));
    });
  }
}
