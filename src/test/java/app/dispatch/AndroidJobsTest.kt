/*
 * Robolectric tests that run TaskRunnable jobs, each chosen by a kind number, against Android,
 * Flutter, OneSignal and Sentry objects and check what each job did. run() works on the calling
 * thread; only the font load goes through an executor. Callbacks and channel handlers record what
 * they receive in seen or result, which start empty for every test because JUnit builds a fresh
 * instance each time.
 */
package app.dispatch

import android.app.Activity
import android.content.*
import android.content.pm.*
import android.graphics.*
import android.net.Uri
import android.os.*
import android.view.*
import android.webkit.*
import android.widget.FrameLayout
import androidx.fragment.app.*
import app.messaging.*
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.n_2
import io.flutter.plugin.common.BinaryMessenger
import io.sentry.*
import io.sentry.protocol.SentryId
import java.io.*
import java.nio.file.Files
import java.util.concurrent.*
import java.util.function.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AndroidJobsTest {
  val activity = Robolectric.setupActivity(Activity::class.java)
  val messenger = BinaryMessenger()
  val seen = mutableListOf<Any?>()
  var result: Any? = null

  /**
   * Runs the font load, kind 0, on a one-thread executor. awaitTermination returns true only once
   * the executor is shut down, so the assertion fails unless the job shuts it down within five
   * seconds.
   */
  fun loadFont(): Any? {
    val executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())
    executor.execute(TaskRunnable(EmojiFontLoader(activity), object : support.TaskCallback() {
      override fun onFailed(t: Throwable) { result = t }
      override fun onLoaded(m: base.EmojiMetadata) { result = m }
    }, executor, 0))
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
    return result
  }

  /**
   * Serves the font as a new temp file holding the single byte 7.
   */
  class FontProvider : ContentProvider() {
    override fun onCreate() = true
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File.createTempFile("emoji", ".ttf").apply { writeBytes(byteArrayOf(7)) }, ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(u: Uri) = null
    override fun insert(u: Uri, v: ContentValues?) = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
  }

  @Test
  fun loadsEmojiFontFromDeviceProvider() {
    // With no provider resolving LOAD_EMOJI_FONT, the first load fails with this message.
    assertEquals("EmojiCompat font provider not available on this device.", (loadFont() as Throwable).message)
    // Registering a provider for authority fonts and resolving the intent to it lets the second
    // load read byte 7 from the provider's file.
    val info = ResolveInfo()
    info.providerInfo = ProviderInfo().apply { authority = "fonts" }
    Robolectric.setupContentProvider(FontProvider::class.java, "fonts")
    shadowOf(activity.packageManager).addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), info)
    assertArrayEquals(byteArrayOf(7), (loadFont() as base.EmojiMetadata).font())
  }

  @Test
  fun fragmentEffects() {
    val container = FrameLayout(activity)
    val view = View(activity)
    container.addView(view, 30, 20)
    activity.setContentView(container)
    // Runs pending layout so the view has its 30 by 20 size and screen position before they are
    // read.
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2)
    view.getLocationOnScreen(at)
    val rect = Rect()
    // Kind 3 fills rect with the view's screen bounds: with the view at (x, y) that is (x, y, x +
    // 30, y + 20).
    TaskRunnable(h1_2(), view, rect, 3).run()
    assertEquals(Rect(at[0], at[1], at[0] + 30, at[1] + 20), rect)

    container.startViewTransition(view)
    container.removeView(view)
    val operation = n1_2(a0_2())
    val effect = d_2(p_2(operation))
    // Kind 1 must leave the removed, transitioning view without a parent and report the effect to
    // the operation reached through effect.c.a.
    TaskRunnable(container, view, effect, 1).run()
    assertNull(view.parent)
    assertEquals(listOf(effect), operation.completed)

    // An operation with a null fragment makes kind 2 throw, naming inFragment.
    assertEquals("inFragment", assertThrows(NullPointerException::class.java) { TaskRunnable(n1_2(null), operation, m_2(), 2).run() }.message)
  }

  @Test
  fun queryGoesToCallback() {
    val db = sqlite.QueryDatabase { sql, args -> seen.add(listOf(sql, args)) }
    // Kind 4 passes SQL and arguments through unchanged; a null SQL throws a NullPointerException
    // whose message is the literal text $sql.
    TaskRunnable(db, "SELECT ?", listOf(7), 4).run()
    assertEquals(listOf(listOf("SELECT ?", listOf(7))), seen)
    assertEquals("\$sql", assertThrows(NullPointerException::class.java) { TaskRunnable(db, null, listOf<Any>(), 4).run() }.message)
  }

  @Test
  fun serviceBroadcastsMessagesAndCompletes() {
    val service = Robolectric.setupService(service.HandlerService::class.java)
    val done = TaskCompletionSource<Void>()
    // Kind 11 completes the source and rebroadcasts RECEIVE as service.MESSAGE and NEW_TOKEN as
    // service.TOKEN, keeping the v extra.
    TaskRunnable(service, Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("v", 1), done, 11).run()
    assertTrue(done.task.isSuccessful)
    TaskRunnable(service, Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("v", 2), TaskCompletionSource<Void>(), 11).run()
    val failed = TaskCompletionSource<Void>()
    // An unknown action throws, yet the source still succeeds, so completing it does not depend on
    // the handling step.
    assertThrows(IllegalArgumentException::class.java) { TaskRunnable(service, Intent("x"), failed, 11).run() }
    assertTrue(failed.task.isSuccessful)
    assertEquals(listOf("service.MESSAGE" to 1, "service.TOKEN" to 2),
        shadowOf(activity.application).broadcastIntents.map { it.action to it.getIntExtra("v", 0) })
  }

  @Test
  fun oneSignalCallbacks() {
    PermissionsActivity.callback = Consumer { seen += it }
    val permissions = Robolectric.setupActivity(PermissionsActivity::class.java)
    // Kind 12 reports true for a granted first result and finishes the activity.
    TaskRunnable(permissions, arrayOf("p"), intArrayOf(PackageManager.PERMISSION_GRANTED), 12).run()
    assertTrue(permissions.isFinishing)
    val service = n_2()
    val handler = n_2()
    service.handlers += handler
    // Kind 13 detaches the handler from the service, then runs the callback.
    TaskRunnable(service, Runnable { seen += "ran" }, handler, 13).run()
    assertEquals(listOf(true, "ran"), seen)
    assertTrue(service.handlers.isEmpty())
  }

  @Test
  fun releasesPressedKey() {
    messenger.handlers["flutter/keydata"] = Function { seen.add(it) }
    val responder = keys.KeyResponder(messenger)
    responder.synthesizeEvent(true, 97, 4, 1)
    // Kind 14 with the pressed key and an ACTION_UP event drops the key from pressedKeys.
    TaskRunnable(responder, PressedKey(97, 4), KeyEvent(5, 9, KeyEvent.ACTION_UP, 29, 0), 14).run()
    assertTrue(responder.pressedKeys.isEmpty())
    // Ids 97 and 4 come from the PressedKey, and the timestamp from the event time 9 rather than
    // the down time 5, all sent as longs.
    assertEquals(mapOf("type" to "up", "logical" to 97L, "physical" to 4L, "timeStamp" to 9L), seen[1])
  }

  @Test
  fun webRequestsReachDart() {
    messenger.handlers["app.messaging.WebClientApi.onRequest"] = Function { seen += it; listOf<Any>() }
    // The cert channel replies with a code, message and details list, the error shape decoded in
    // replyHandlerGivesResult.
    messenger.handlers["app.messaging.WebClientApi.onClientCertRequest"] = Function { seen += it; listOf("c", "m", "d") }
    val client = WebClient(WebClientApi(messenger))
    val legacy = LegacyWebClient(client.api)
    val view = WebView(activity)
    // Any call answers whether its first argument is the proxy itself, so equals is an identity
    // check, which the final list comparison relies on.
    val request = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { p, _, a -> p === a[0] }
    // Kinds 22 and 20 send the request for the client and the legacy client, 23 and 21 the
    // certificate request, each message being sender, view and request.
    TaskRunnable(client, view, request, 22).run()
    TaskRunnable(legacy, view, request, 20).run()
    val cert = object : ClientCertRequest() {
      override fun getKeyTypes() = null
      override fun getPrincipals() = null
      override fun getHost() = "h"
      override fun getPort() = 1
      override fun proceed(k: java.security.PrivateKey?, c: Array<java.security.cert.X509Certificate>?) {}
      override fun ignore() {}
      override fun cancel() {}
    }
    TaskRunnable(client, view, cert, 23).run()
    TaskRunnable(legacy, view, cert, 21).run()
    assertEquals(listOf(listOf(client, view, request), listOf(legacy, view, request), listOf(client, view, cert), listOf(legacy, view, cert)), seen)
    assertEquals(2, ShadowLog.getLogsForTag("WebClient").size)
  }

  @Test
  fun replyHandlerGivesResult() {
    val handler = ReplyHandler("ch", 1) { result = it }
    // A one-item list holding null decodes to the shared EmptyReply.
    handler.onReply(listOf(null))
    assertSame(values.EmptyReply.INSTANCE, result)
    // A three-item list decodes to an error with code, message and details in that order.
    handler.onReply(listOf("c", "m", "d"))
    var error = (result as results.TaskCallback).error
    assertEquals(listOf("c", "m", "d"), listOf(error.code, error.message, error.details))
    // No handler is set for ch, so the messenger replies null, which becomes a channel-error
    // naming the channel.
    messenger.send("ch", "x", handler)
    error = (result as results.TaskCallback).error
    assertEquals(listOf("channel-error", "Unable to establish connection on channel: 'ch'."), listOf(error.code, error.message))
  }

  @Test
  fun copiesWindowIntoReplayFrame() {
    val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    val options = SentryOptions()
    options.isDebug = true
    options.setLogger(object : ILogger by SystemOutLogger() {
      override fun log(level: SentryLevel, message: String, throwable: Throwable?) { seen += level }
    })
    val recorder = io.sentry.android.replay.u_2(bitmap, Handler(Looper.getMainLooper()), options) { seen += it }
    // Kind 24 copies the window into the bitmap; the result is posted to the main looper, so it is
    // idled before seen is checked.
    TaskRunnable(recorder, activity.window, activity.window.decorView, 24).run()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(bitmap), seen)
    // Without a window or view the copy fails, logging a WARNING and setting recorder.C to false.
    TaskRunnable(recorder, null, null, 24).run()
    assertFalse(recorder.C.get())
    assertEquals(listOf(bitmap, SentryLevel.WARNING), seen)
  }

  /**
   * Runs kind 25 with a scope cache over a temp folder and reads trace_id, span_id, op and origin
   * from its trace.json, joined by spaces.
   */
  fun trace(context: r4_2?, scope: o0_2?): String {
    val folder = Files.createTempDirectory("scope").toFile()
    TaskRunnable(io.sentry.cache.g_2(folder), context, scope, 25).run()
    val trace = JSONObject(File(folder, "trace.json").readText())
    return listOf("trace_id", "span_id", "op", "origin").joinToString(" ") { trace.getString(it) }
  }

  @Test
  fun persistsTrace() {
    val id = SentryId()
    // A span context is written as given, with x becoming its origin; a scope alone gives its
    // TraceIds with op default and origin auto.
    val context = r4_2(id, SpanId("s1"), "load", null, null)
    context.x = "manual"
    assertEquals("$id s1 load manual", trace(context, null))
    assertEquals("$id s2 default auto", trace(null, k2_2(tracing.TraceIds(id, SpanId("s2")))))
  }

  @Test
  fun asksDartForReplayFrame() {
    messenger.handlers["sentry_flutter"] = Function { seen.add(it) }
    // Kind 26 asks Dart for a screenshot of replay r1 at the 8 by 6 size given to w_2.
    TaskRunnable(io.sentry.flutter.SentryFlutterReplayRecorder(messenger), "r1", io.sentry.android.replay.w_2(8, 6), 26).run()
    assertEquals(listOf(mapOf("method" to "captureReplayScreenshot", "replayId" to "r1", "width" to 8, "height" to 6)), seen)
  }
}
