/*
 * Tests store client jobs against an in-memory server: loading a bundle and reading its named
 * query, committing a write batch, allocating query targets, piping a task into a completion
 * source and muting a listener. The top-level helpers assemble bundle text, where every JSON
 * element is preceded by its length in characters after single quotes become double quotes.
 */
package app.dispatch

import bundle.BundleStream
import client.*
import com.google.android.gms.tasks.*
import com.google.firebase.firestore.FirestoreServer
import docs.DocKey
import java.io.*
import java.util.concurrent.*
import local.Purpose
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import query.ListenTarget
import store.*

const val DOCS = "projects/p/databases/(default)/documents/"

/**
 * For example {'a':1} becomes 7{"a":1}; the length counts characters, which matches bytes because
 * the text is ASCII.
 */
fun element(json: String) = json.replace('\'', '"').let { "${it.length}$it" }

fun doc(path: String, n: Int) = element("{'documentMetadata':{'name':'$DOCS$path'}}") +
    element("{'document':{'name':'$DOCS$path','fields':{'n':{'integerValue':'$n'}}}}")

/**
 * Named query q: msgs under rooms/a where n equals 1, limit 5 of type LAST, followed by two
 * documents.
 */
val BODY = element("{'namedQuery':{'name':'q','bundledQuery':{'parent':'${DOCS}rooms/a','structuredQuery':" +
    "{'from':[{'collectionId':'msgs'}],'where':{'fieldFilter':{'field':{'fieldPath':'n'},'op':'EQUAL'," +
    "'value':{'integerValue':'1'}}},'limit':5},'limitType':'LAST'}}}") + doc("rooms/a/msgs/1", 1) + doc("rooms/a/msgs/2", 2)
/**
 * totalBytes counts only BODY, not the metadata element in front of it.
 */
val BUNDLE = element("{'metadata':{'id':'b','createTime':'2026-01-01T00:00:00Z','totalDocuments':2," +
    "'totalBytes':${BODY.length}}}") + BODY

@RunWith(RobolectricTestRunner::class)
class StoreTest {
  val client = StoreClient(FirestoreServer())

  /**
   * Kind 6 loads the bundle synchronously, recording progress in the returned BundleTask.
   */
  fun load(bundle: String) = BundleTask().also {
    TaskRunnable(client, BundleStream(ByteArrayInputStream(bundle.toByteArray())), it, 6).run()
  }

  @Test
  fun loadsBundleAndGetsNamedQuery() {
    var task = load(BUNDLE)
    // Three updates in state 2 and a final one in state 3; the third already reports every byte.
    assertEquals(listOf(2, 2, 2, 3), task.updates.map { it.state() })
    val done = task.source.task.result
    assertEquals(listOf(2, 2, BODY.length), listOf(done.documentsLoaded(), done.totalDocuments(), done.bytesLoaded().toInt()))
    assertEquals(done.bytesLoaded(), task.updates[2].bytesLoaded())
    // Document 2 was stored with n as a long; removing it lets the second load show that an
    // already loaded bundle is not applied again.
    assertEquals(mapOf("n" to 2L), client.localStore.documents.remove(DocKey("rooms/a/msgs/2")))
    var source = TaskCompletionSource<StoreQuery>()
    TaskRunnable(client, "q", source, 7).run()
    val q = source.task.result
    assertEquals(listOf("rooms/a/msgs", 5L, "LAST"), listOf(q.path, q.limit, q.limitType))
    // The filter's integerValue string '1' decodes to the long 1.
    assertEquals(listOf(mapOf("fieldFilter" to mapOf("field" to mapOf("fieldPath" to "n"), "op" to "EQUAL", "value" to 1L))), q.filters)
    source = TaskCompletionSource()
    TaskRunnable(client, "other", source, 7).run()
    assertNull(source.task.result)

    task = load(BUNDLE)
    assertEquals(listOf(3), task.updates.map { it.state() })
    assertNull(client.localStore.documents[DocKey("rooms/a/msgs/2")])
    // A bundle without a leading metadata element fails with INVALID_ARGUMENT.
    val e = load(doc("rooms/a/msgs/1", 1)).source.task.exception as StoreException
    assertEquals(ErrorCode.INVALID_ARGUMENT, e.code)
  }

  /**
   * Waits on an empty task submitted after the write, so the work the write queued on the client
   * executor has run.
   */
  fun write(vararg writes: Write): Task<Void> = client.write(writes.toList()).also {
    client.queue.executor().submit {}.get()
  }

  @Test
  fun writesBatchToServer() {
    val events = mutableListOf<Any>()
    client.listeners += AsyncListener { value, _ -> events += value }
    val key = DocKey("c/a")
    // The second write requires c/a to exist and masks y, so it adds y=2 to the document written
    // just before.
    assertTrue(write(Write(key, Condition.NONE, mapOf("x" to 1), null),
        Write(key, Condition.exists(true), mapOf("y" to 2), listOf("y"))).isSuccessful)
    val doc = mapOf("x" to 1, "y" to 2)
    assertEquals(mapOf(key to doc), client.syncEngine.remote.server().docs)
    assertEquals(listOf(mapOf(key to doc)), events)
    // Requiring a missing c/b to exist fails with NOT_FOUND and leaves no batch in the local
    // store.
    val e = write(Write(DocKey("c/b"), Condition.exists(true), mapOf("y" to 2), listOf("y"))).exception as StoreException
    assertEquals(ErrorCode.NOT_FOUND, e.code)
    assertTrue(client.localStore.batches.isEmpty())
  }

  @Test
  fun allocatesTargets() {
    val store = client.localStore
    val first = ListenTarget()
    val second = ListenTarget()
    val query = QueryTarget("rooms", null, listOf(), listOf(), -1, null, null)
    TaskRunnable(store, first, query, 9).run()
    TaskRunnable(store, second, query, 9).run()
    // Kind 9 gives the same query a new id each time, here 2 and then 4.
    assertEquals(listOf(2, 4), listOf(first.targetId, second.targetId))
    // The cached entry for 4 is the one handed to the second listener, marked LISTEN at the
    // current sequence number.
    val info = store.targetCache.targets()[4]!!
    assertSame(second.targetInfo, info)
    assertEquals(Purpose.LISTEN, info.purpose())
    assertEquals(store.persistence.currentSequenceNumber(), info.sequenceNumber())
  }

  /**
   * Kind 10 runs the callable on a direct executor and copies its task's outcome, or what it
   * throws, into the source.
   */
  fun call(callable: Callable<Task<Any>>) = TaskCompletionSource<Any>().also {
    TaskRunnable(callable, Executor { it.run() }, it, 10).run()
  }.task

  @Test
  fun pipesTaskIntoSource() {
    assertEquals("r", call { Tasks.forResult("r") }.result)
    val failure = IOException()
    assertSame(failure, call { Tasks.forException(failure) }.exception)
    assertSame(failure, call { throw failure }.exception)
  }

  @Test
  fun listenerGetsEventUnlessMuted() {
    val got = mutableListOf<Any?>()
    val listener = AsyncListener { value, error -> got.addAll(listOf(value, error)) }
    val error = StoreException("e", ErrorCode.NOT_FOUND, null)
    // Kind 5 hands value and error to the listener; once muted, events are dropped.
    TaskRunnable(listener, "v", error, 5).run()
    listener.muted = true
    TaskRunnable(listener, "w", null, 5).run()
    assertEquals(listOf("v", error), got)
  }
}
