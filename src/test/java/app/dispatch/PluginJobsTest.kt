/*
 * Tests plugin jobs for Firestore batch writes and index settings, Firebase Auth id tokens and
 * Firebase core app details. run starts each job on a new thread and joins it, then returns what
 * the Reply stored last: the success value, the string success for a null value, or the error.
 * Jobs that answer through a TaskCompletionSource get that source in the reply slot instead.
 */
package app.dispatch

import app.messaging.ReplyError
import authplugin.*
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import coreplugin.*
import docs.DocKey
import firebaseapp.CoreApp
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.*
import storeplugin.*

@RunWith(RobolectricTestRunner::class)
class PluginJobsTest {
  var result: Any? = null

  inner class Reply : VoidResult, AuthReply {
    /**
     * Stores success for a null result so that a bare success differs from no reply at all, which
     * leaves result unchanged.
     */
    override fun success(r: Any?) { result = r ?: "success" }
    override fun error(e: Throwable) { result = e }
  }

  // Runs the job on a worker thread, as Tasks.await needs.
  fun run(target: Any, arg: Any?, reply: Any? = Reply(), kind: Int): Any? {
    // join makes the job's write to result visible before it is returned.
    Thread(TaskRunnable(target, arg, reply, kind)).apply { start(); join() }
    return result
  }

  @Test
  fun commitsWrites() {
    val app = AppRef("commit")
    val none = WriteOptions(null, null)
    // Trace for c/a: the set gives x=1, m={p=1}; the merge adds q=2 inside m; the set with
    // mergeFields [z] changes only z, so x stays 1 although merge is false; the update of m.p
    // gives p=3. c/b is set and then deleted, so only c/a remains.
    assertEquals("success", run(app, listOf(WriteOp(3, "c/a", mapOf("x" to 1, "m" to mapOf("p" to 1)), none),
        WriteOp(3, "c/a", mapOf("m" to mapOf("q" to 2)), WriteOptions(true, null)),
        WriteOp(3, "c/a", mapOf("x" to 5, "z" to 9), WriteOptions(false, listOf(listOf("z")))),
        WriteOp(2, "c/a", mapOf("m.p" to 3), null),
        WriteOp(3, "c/b", mapOf(), none), WriteOp(4, "c/b", null, null)), kind = 17))
    assertEquals(mapOf(DocKey("c/a") to mapOf("x" to 1, "z" to 9, "m" to mapOf("p" to 3, "q" to 2))),
        Instances.firestoreFor(app).server.docs)
    assertEquals("success", run(app, listOf<Any>(), kind = 17))
    val e = run(app, listOf(WriteOp(2, "c/none", mapOf("x" to 1), null)), kind = 17) as StoreException
    assertEquals(ErrorCode.NOT_FOUND, e.code)
    // Path c has one segment, an odd count, so d rejects it as not naming a document.
    assertTrue(run(app, listOf(WriteOp(3, "c", mapOf(), none)), kind = 17) is IllegalArgumentException)
  }

  @Test
  fun configuresAndManagesIndexes() {
    val app = AppRef("indexes")
    assertEquals("success", run(app, "{\"indexes\":[{\"collectionGroup\":\"c\"}]}", kind = 18))
    val client = Instances.firestoreFor(app).k.client
    assertEquals(1, client.localStore.indexes.size)
    assertTrue(run(app, "{", kind = 18) is org.json.JSONException)
    assertEquals("success", run(app, IndexAction.ENABLE, kind = 19))
    assertTrue(client.localStore.autoIndexing)
    run(app, IndexAction.DISABLE, kind = 19)
    assertFalse(client.localStore.autoIndexing)
    run(app, IndexAction.DELETE_ALL, kind = 19)
    // Deleting indexes runs on the client queue, so waiting for an empty submitted task lets that
    // work finish first.
    client.queue.executor().submit {}.get()
    assertTrue(client.localStore.indexes.isEmpty())
    val memory = Instances.firestoreFor(AppRef("memory"))
    memory.j.cacheSettings = CacheSettings()
    // Under memory cache settings, enabling still succeeds but leaves m null.
    assertEquals("success", run(AppRef("memory"), IndexAction.ENABLE, kind = 19))
    assertNull(memory.m)
  }

  // For kind 15 the Reply goes in the argument slot and forceRefresh in the reply slot.
  fun idToken(forceRefresh: Boolean?) = run(AuthApp("auth"), Reply(), forceRefresh, 15)

  @Test
  fun returnsIdTokenOfCurrentUser() {
    val auth = FirebaseAuth.getInstance(CoreApp("auth", mapOf(), true))
    auth.currentUser = com.google.firebase.auth.internal.zzad("u1", "auth")
    val token = idToken(true) as Map<*, *>
    assertEquals(mapOf("sub" to "u1"), token["claims"])
    // The token lives 3600 seconds, so expiration minus issue time is 3,600,000 once converted to
    // milliseconds.
    assertEquals(3600_000L, token["expirationTimestamp"] as Long - token["issuedAtTimestamp"] as Long)
    // A null forceRefresh ends as an unknown error.
    assertEquals("unknown", (idToken(null) as ReplyError).code)
    auth.currentUser = null
    assertEquals("no-current-user", (idToken(true) as ReplyError).code)
  }

  @Test
  fun describesApp() {
    val app = CoreApp("core", mapOf("projectId" to "p"), true)
    // The registered plugin returns the app's name, so pluginConstants becomes {auth=core}.
    FlutterFirebasePluginRegistry.plugins["auth"] = java.util.function.Function { it.name }
    var source = TaskCompletionSource<AppMessage>()
    run(CorePlugin(), app, source, 16)
    val message = source.task.result
    assertEquals(listOf("core", "p", true, mapOf("auth" to "core")),
        listOf(message.name, message.options.projectId(), message.dataCollectionEnabled, message.pluginConstants))
    app.deleted = true
    source = TaskCompletionSource()
    run(CorePlugin(), app, source, 16)
    assertTrue(source.task.exception is IllegalStateException)
  }
}
