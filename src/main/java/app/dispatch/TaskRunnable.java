/*
 * Runs one of twenty-seven jobs, chosen by the integer kind fixed at construction: 0 to 25 each
 * pick a named job, and any other value falls to the default. Every job casts the shared target,
 * arg1 and arg2 fields to the types it expects, so a caller must pair kind with arguments of
 * matching types or the cast throws ClassCastException. The jobs include starting an emoji font
 * load, fragment transition steps, query interception, local Firestore store work (bundle loading,
 * named queries, mutation writes, target allocation), plugin calls bridged to tasks or replies,
 * WebView request forwarding, and Sentry replay and trace capture. Results go back through the
 * callback, task source or reply passed in, never through a return value.
 */
package app.dispatch;

import userdata.ParsedData;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.h1_2;
import androidx.fragment.app.n1_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.firestore.FirebaseFirestore;
import com.onesignal.core.activities.PermissionsActivity;

import store.ErrorCode;
import store.StoreException;
import store.BundleTask;
import store.BundleProgress;
import store.CacheSettings;
import store.Checks;

import app.messaging.WebClient;

import client.StoreQuery;
import client.Syncer;
import client.QueryTarget;
import client.IdGenerator;

import local.TargetInfo;
import local.Purpose;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.k2_2;
import io.sentry.o0_2;
import io.sentry.SentryLevel;
import io.sentry.r4_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import auth.Users;

import authplugin.AuthReply;

/**
 * Runs one of several small jobs; {@code kind} picks the job and the three
 * objects are its inputs.
 */
public final class TaskRunnable implements Runnable {
   /**
    * Read only by run() to pick the job; it never changes after construction.
    */
   public final int kind;
   /**
    * The object the job acts on, such as a loader, client, plugin or recorder; its type depends on
    * kind.
    */
   public final Object target;
   public final Object arg1;
   public final Object arg2;

   /**
    * Note the argument order: the three inputs come first and kind comes last.
    */
   public TaskRunnable(Object target, Object arg1, Object arg2, int kind) {
      this.kind = kind;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   /**
    * Job 0 builds the font config for the loader's context and gives the executor to the metadata
    * loader while holding that loader's lock. It then starts loading through a ShutdownCallback,
    * so the executor is shut down once the load reports back.
    */
   private final void initFontProvider() {
      EmojiFontLoader fontLoader = (EmojiFontLoader) this.target;
      support.TaskCallback taskCallback = (support.TaskCallback) this.arg1;
      ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) arg2;
      // Fails fast with NullPointerException when the loader is null, before anything touches the
      // executor.
      fontLoader.getClass();
      try {
         FontConfig fontConfig = shared.Toolkit.createFontConfig(fontLoader.context);
         // A missing provider becomes an exception that the catch below turns into an onFailed
         // call.
         if (fontConfig == null) {
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
         }
         FontMetadataLoader metadataLoader = (FontMetadataLoader) fontConfig.loader;
         synchronized (metadataLoader.lock) {
            metadataLoader.executor = threadPoolExecutor;
         }
         fontConfig.loader.load(new ShutdownCallback(taskCallback, threadPoolExecutor));
      } catch (Throwable t) {
         taskCallback.onFailed(t);
         threadPoolExecutor.shutdown();
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
        case 0:
         this.initFontProvider();
         return;
        case 1:
         this.endViewTransition();
         return;
        case 2:
         this.checkSharedElements();
         return;
        case 3:
         this.updateEpicenter();
         return;
        case 4:
         this.interceptQuery();
         return;
        // Job 5 hands the value and error to the wrapped listener unless it is muted, in which
        // case the event is dropped without any notice.
        case 5:
          client.AsyncListener asyncListener = (client.AsyncListener) this.target;
          Object myArg1 = arg1;
          StoreException error = (StoreException) arg2;
          if (!asyncListener.muted) {
             asyncListener.listener.onEvent(myArg1, error);
             return;
          }
          return;
        case 6:
         this.loadBundle();
         return;
        case 7:
         this.getNamedQuery();
         return;
        case 8:
         this.writeMutations();
         return;
        case 9:
         this.allocateTarget();
         return;
        case 10:
         this.callTask();
         return;
        case 11:
         this.processIntent();
         return;
        case 12:
         this.deliverPermissionResult();
         return;
        case 13:
         this.runOneSignalCallback();
         return;
        case 14:
         this.releaseKey();
         return;
        case 15:
         this.getIdToken();
         return;
        case 16:
         this.describeApp();
         return;
      case 17:
         this.commitBatch();
         return;
      case 18:
         this.awaitStoreCall();
         return;
      case 19:
         this.manageIndexes();
         return;
      case 20:
         this.forwardRequest();
         return;
      case 21:
         this.forwardCertRequest();
         return;
      case 22:
         this.forwardRequestToClient();
         return;
      case 23:
         this.forwardCertRequestToClient();
         return;
      case 24:
         this.captureReplayFrame();
         return;
      case 25:
         this.persistTrace();
         return;
      // Any kind outside 0 to 25, including negative values, runs the Flutter replay job.
      default:
         this.captureFlutterReplay();
         return;
      }
   }

   /**
    * Job 1 null-checks the container and the effect, ends the view's transition on the container,
    * and then passes the effect on through effect.c.a.
    */
   private final void endViewTransition() {
      ViewGroup container = (ViewGroup) this.target;
      View view = (View) this.arg1;
      androidx.fragment.app.d_2 effect = (androidx.fragment.app.d_2) arg2;
      Checks.checkNotNull(container, "$container");
      Checks.checkNotNull(effect, "this$0");
      container.endViewTransition(view);
      ((n1_2) effect.c.a).c(effect);
   }

   /**
    * Job 2 reads the two operations' fragments and the effect's shared-element map and null-checks
    * each one; the string labels identify the value in any failure.
    */
   private final void checkSharedElements() {
      n1_2 inOperation = (n1_2) this.target;
      n1_2 outOperation = (n1_2) this.arg1;
      androidx.fragment.app.m_2 effect = (androidx.fragment.app.m_2) arg2;
      Checks.checkNotNull(effect, "this$0");
      androidx.fragment.app.a0_2 inFragment = inOperation.c;
      androidx.fragment.app.a0_2 outFragment = outOperation.c;
      collections.IndexedMap sharedElements = effect.n;
      Checks.checkNotNull(inFragment, "inFragment");
      Checks.checkNotNull(outFragment, "outFragment");
      Checks.checkNotNull(sharedElements, "sharedElements");
   }

   /**
    * Job 3 null-checks impl and the saved epicenter rectangle, then passes the view and the
    * rectangle to the static h1_2.g.
    */
   private final void updateEpicenter() {
      h1_2 impl = (h1_2) this.target;
      View view = (View) this.arg1;
      Rect epicenter = (Rect) arg2;
      Checks.checkNotNull(impl, "$impl");
      Checks.checkNotNull(epicenter, "$lastInEpicenterRect");
      h1_2.g(view, epicenter);
   }

   /**
    * Job 4 passes the SQL text and its bound arguments to the database's query callback, after
    * null checks, so a missing value fails before the callback runs.
    */
   private final void interceptQuery() {
      sqlite.QueryDatabase database = (sqlite.QueryDatabase) this.target;
      String sql = (String) this.arg1;
      List arguments = (List) arg2;
      Checks.checkNotNull(database, "this$0");
      Checks.checkNotNull(sql, "$sql");
      Checks.checkNotNull(arguments, "$inputArguments");
      database.callback().onQuery(sql, arguments);
   }

   /**
    * Job 6 loads a bundle. It reads or reuses the bundle's metadata and reports completion at once
    * when the local store says it already holds a newer bundle. Otherwise it feeds every element
    * to a BundleImporter with progress reports, emits the resulting snapshots, saves the bundle
    * metadata in a transaction, and reports completion. Any exception fails the task with
    * INVALID_ARGUMENT, and the input stream is closed in every case.
    */
   private final void loadBundle() {
      client.StoreClient firestoreClient = (client.StoreClient) this.target;
      bundle.BundleStream bundleReader = (bundle.BundleStream) this.arg1;
      BundleTask bundleCallback = (BundleTask) arg2;
      Syncer syncEngine = firestoreClient.syncEngine;
      local.LocalDataStore localStoreImpl = syncEngine.localStore;
      try {
         try {
            bundle.BundleInfo bundleMetadata = bundleReader.metadata;
            // Metadata is cached on the reader, and the first element of a bundle must be
            // metadata, so it is read only when nothing is cached yet.
            if (bundleMetadata == null) {
               bundle.BundlePart element = bundleReader.readNext();
               if (!(element instanceof bundle.BundleInfo)) {
                  bundleReader.fail("Expected first element in bundle to be a metadata object");
                  throw null;
               }
               bundleMetadata = (bundle.BundleInfo) element;
               bundleReader.metadata = bundleMetadata;
               // Resetting the byte count after the metadata means later counts cover only what
               // follows it.
               bundleReader.bytesRead = 0L;
            }

            if (localStoreImpl.hasNewerBundle(bundleMetadata)) {
               // already loaded: report completion right away
               int documents = bundleMetadata.totalDocuments;
               long bytes = bundleMetadata.totalBytes;
               // BundleProgress takes loaded and total documents, loaded and total bytes, an error
               // and a state. Completion repeats the totals as loaded counts, for example 12 of 12
               // documents, and uses state 3, where the in-progress report uses 2.
               bundleCallback.complete(new BundleProgress(documents, documents, bytes, bytes, null, 3));
               return;
            }

            // The opening report shows 0 documents and 0 bytes loaded out of the metadata's
            // totals.
            bundleCallback.progress(new BundleProgress(0, bundleMetadata.totalDocuments, 0L, bundleMetadata.totalBytes, null, 2));
            bundle.BundleImporter bundleLoader = new bundle.BundleImporter(localStoreImpl, bundleMetadata);
            // Holds bytesRead as it was after the previous element, so add() receives only the
            // bytes that element used; with counts of 100 and then 250, add() gets 100 and then
            // 150.
            long previousBytes = 0L;

            while (true) {
               // Metadata is already set by this point, so this branch only runs if something has
               // cleared it.
               if (bundleReader.metadata == null) {
                  bundle.BundlePart element = bundleReader.readNext();
                  if (!(element instanceof bundle.BundleInfo)) {
                     bundleReader.fail("Expected first element in bundle to be a metadata object");
                     throw null;
                  }
                  bundleReader.metadata = (bundle.BundleInfo) element;
                  bundleReader.bytesRead = 0L;
               }

               bundle.BundlePart element = bundleReader.readNext();
               // A null element marks the end of the stream and leaves the loop.
               if (element == null) {
                  break;
               }

               long bytesRead = bundleReader.bytesRead;
               BundleProgress progress = bundleLoader.add(element, bytesRead - previousBytes);
               // add() returns null when an element calls for no report, so only some elements
               // produce progress callbacks.
               if (progress != null) {
                  bundleCallback.progress(progress);
               }
               previousBytes = bytesRead;
            }

            // Snapshots from the imported changes are emitted before the bundle is recorded as
            // saved, and completion is reported only after the save transaction returns.
            syncEngine.emitSnapshots(bundleLoader.finish(), null);
            client.StoreAction saveBundle = new client.StoreAction(5, localStoreImpl, bundleMetadata);
            localStoreImpl.persistence.runTransaction("Save bundle", saveBundle);
            int documents = bundleMetadata.totalDocuments;
            long bytes = bundleMetadata.totalBytes;
            bundleCallback.complete(new BundleProgress(documents, documents, bytes, bytes, null, 3));
         } catch (Exception e) {
            shared.Toolkit.log(2, "Firestore", "Loading bundle failed : %s", e);
            bundleCallback.fail(new StoreException("Bundle failed to load", ErrorCode.INVALID_ARGUMENT, e));
         }
      } finally {
         // Closing happens on every path, and a failure to close is only logged, so it never
         // changes the outcome already reported.
         try {
            bundleReader.input.close();
         } catch (IOException e) {
            shared.Toolkit.log(2, "SyncEngine", "Exception while closing bundle", e);
         }
      }
   }

   /**
    * Job 7 looks up the named query inside a persistence transaction. It completes the source with
    * a StoreQuery rebuilt from the stored target's path, collection group, filters, ordering,
    * limit, limit type and bounds, or with null when the name is not found.
    */
   private final void getNamedQuery() {
      client.StoreClient firestoreClient = (client.StoreClient) this.target;
      String myArg1 = (String) this.arg1;
      TaskCompletionSource myArg2 = (TaskCompletionSource) arg2;
      local.LocalDataStore impl = firestoreClient.localStore;
      impl.getClass();
      queries.NamedQueryLookup lookup = new queries.NamedQueryLookup(8, impl, myArg1);
      bundle.NamedQueryEntry namedQuery = impl.persistence.runTransactionWithResult("Get named query", lookup);
      if (namedQuery != null) {
        bundle.StoredQuery storedQuery = namedQuery.query;
        QueryTarget queryTarget = storedQuery.target;
        myArg2.setResult(new StoreQuery(queryTarget.path, queryTarget.collectionGroup, queryTarget.filters, queryTarget.orderBy,
                queryTarget.limit, storedQuery.limitType, queryTarget.startAt, queryTarget.endAt));
      } else {
        myArg2.setResult(null);
      }
   }

   /**
    * Job 8 writes the mutations locally in one transaction stamped with the current time and
    * registers the task source under the new batch id for the current user. It then emits the
    * local changes as snapshots and asks the remote side to fill its write pipeline. The source is
    * not completed here.
    */
   private final void writeMutations() {
      client.StoreClient firestoreClient = (client.StoreClient) this.target;
      List mutations = (List) this.arg1;
      TaskCompletionSource source = (TaskCompletionSource) arg2;
      Syncer syncEngine = firestoreClient.syncEngine;
      syncEngine.assertCallback("writeMutations");
      local.LocalDataStore impl = syncEngine.localStore;
      impl.getClass();
      Timestamp localWriteTime = new Timestamp(new Date());
      // Collects the document keys the mutations touch; several mutations on one document add a
      // single key.
      HashSet hashSet = new HashSet();
      for (model.Write mutation : (List<model.Write>) mutations) {
        hashSet.add(mutation.key);
      }
      writes.LocalWrite localWrite = new writes.LocalWrite(impl, hashSet, mutations, localWriteTime);
      local.WriteResult impl2 = impl.persistence.runTransactionWithResult(
        "Locally write mutations",
        localWrite
      );
      int batchId = impl2.batchId;
      HashMap mutationCallbacks = syncEngine.mutationCallbacks;
      // Sources are grouped per user and then by batch id; a user's map is created on that user's
      // first write.
      Map callbacks = (Map) mutationCallbacks.get(syncEngine.currentUser);
      if (callbacks == null) {
        callbacks = new HashMap();
        mutationCallbacks.put(syncEngine.currentUser, callbacks);
      }
      // The source is stored under the batch id, so any later completion for this batch and user
      // has to find it in this map.
      callbacks.put(Integer.valueOf(batchId), source);
      syncEngine.emitSnapshots(
        impl2.changes,
        null
      );
      syncEngine.remote.fillWritePipeline();
   }

   /**
    * Job 9 takes the generator's next id and advances it by 2, which keeps ids from one generator
    * at the same parity, for example 4, then 6, then 8. It records a LISTEN TargetInfo with the
    * current sequence number on the native target and adds it to the target cache.
    */
   private final void allocateTarget() {
      local.LocalDataStore localStore = (local.LocalDataStore) this.target;
      query.ListenTarget nativeTarget = (query.ListenTarget) this.arg1;
      QueryTarget queryTarget = (QueryTarget) arg2;
      IdGenerator idGenerator = localStore.idGenerator;
      int targetId = idGenerator.nextId;
      idGenerator.nextId += 2;
      nativeTarget.targetId = targetId;
      TargetInfo data = new TargetInfo(
        queryTarget,
        targetId,
        localStore.persistence.referenceDelegate().currentSequenceNumber(),
        Purpose.LISTEN
      );
      nativeTarget.targetInfo = data;
      localStore.targetCache.addTarget(data);
   }

   /**
    * Job 10 runs the callable, which must return a Task, and chains a continuation on the given
    * executor that feeds the source. An exception from call(), or a ClassCastException from a
    * result that is not a Task, fails the source directly; any other throwable is wrapped in
    * IllegalStateException first.
    */
   private final void callTask() {
      Callable callable = (Callable) this.target;
      Executor executor = (Executor) this.arg1;
      TaskCompletionSource source = (TaskCompletionSource) arg2;
      try {
        ((Task) callable.call()).continueWith(executor, new tasks.TaskContinuation(source, 22));
      } catch (Exception e) {
        source.setException(e);
      } catch (Throwable t) {
        source.setException(new IllegalStateException("Unhandled throwable in callTask.", t));
      }
   }

   /**
    * Job 11 completes the source with null in finally, so waiters are released even when handling
    * throws; that exception still reaches the thread running this job.
    */
   private final void processIntent() {
      service.HandlerService firebaseMessagingService = (service.HandlerService) this.target;
      Intent intent = (Intent) arg1;
      TaskCompletionSource source = (TaskCompletionSource) arg2;
      firebaseMessagingService.getClass();

      try {
        firebaseMessagingService.handleIntent(intent);
      } finally {
        source.setResult(null);
      }
   }

   /**
    * Job 12 passes the activity, the permission names and the grant results unchanged to the
    * static PermissionsActivity.a.
    */
   private final void deliverPermissionResult() {
      PermissionsActivity.a((PermissionsActivity) this.target, (String[]) this.arg1, (int[]) arg2);
   }

   /**
    * Job 13 passes the target, the runnable and the second object unchanged to the static n_2.b.
    */
   private final void runOneSignalCallback() {
      com.onesignal.core.internal.application.impl.n_2.b((com.onesignal.core.internal.application.impl.n_2) this.target,
              (Runnable) this.arg1, (com.onesignal.core.internal.application.impl.n_2) arg2);
   }

   /**
    * Job 14 synthesizes an event for the stored key's logical and physical codes, with false as
    * the first argument and the triggering KeyEvent's time.
    */
   private final void releaseKey() {
      keys.KeyResponder keyResponder = (keys.KeyResponder) this.target;
      PressedKey pressedKey = (PressedKey) this.arg1;
      KeyEvent event = (KeyEvent) arg2;
      keyResponder.getClass();
      keyResponder.synthesizeEvent(false, pressedKey.logicalKey, pressedKey.physicalKey, event.getEventTime());
   }

   /**
    * Job 15 replies with the no-user error when nothing is signed in. Otherwise it blocks until
    * the ID token task finishes, for the Firebase app named by the user, and replies with the
    * token converted to a map. Tasks.await throws on the main thread, so this job must run
    * elsewhere.
    */
   private final void getIdToken() {
      authplugin.AuthApp app = (authplugin.AuthApp) this.target;
      AuthReply reply = (AuthReply) this.arg1;
      Boolean forceRefresh = (Boolean) arg2;
      FirebaseUser currentUser = Users.currentUser(app);
      if (currentUser == null) {
        reply.error(support.TaskCallback.noUserError());
        return;
      }

      try {
          // Unboxing a null flag throws NullPointerException here; the catch below turns it into
          // an error reply.
          boolean booleanValue = forceRefresh;
          reply.success(converters.Converters.tokenToMap(Tasks.await(
                  FirebaseAuth.getInstance(firebaseapp.CoreApp.forName(((zzad) currentUser).c))
                          .i(currentUser, booleanValue))));
      } catch (Exception e2) {
          reply.error(support.TaskCallback.toError(e2));
      }
   }

   /**
    * Job 16 gathers the app's name, options, data-collection flag and plugin constants (waiting
    * for them to load) into an AppMessage. Any failure fails the source, including a deleted app
    * or a null name or constants map.
    */
   private final void describeApp() {
      coreplugin.CorePlugin corePlugin = (coreplugin.CorePlugin) this.target;
      firebaseapp.CoreApp firebaseApp = (firebaseapp.CoreApp) this.arg1;
      TaskCompletionSource myArg2 = (TaskCompletionSource) arg2;

      corePlugin.getClass();

      try {
           firebaseApp.checkNotDeleted();
           String appName = firebaseApp.name;
           firebaseApp.checkNotDeleted();
           coreplugin.OptionsMessage options = coreplugin.CorePlugin.toOptionsMessage(firebaseApp.options);
           Boolean dataCollectionEnabled = firebaseApp.isDataCollectionEnabled();
           Map constants = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp));
           coreplugin.AppMessage message = new coreplugin.AppMessage();
           // These checks run only after every value has been gathered, so a deleted app or a
           // failed await is reported first.
           if (appName == null) {
              throw new IllegalStateException("Nonnull field \"name\" is null.");
           }
           message.name = appName;
           message.options = options;
           message.dataCollectionEnabled = dataCollectionEnabled;
           if (constants == null) {
              throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
           }
           message.pluginConstants = constants;
           myArg2.setResult(message);
      } catch (Exception e) {
          myArg2.setException(e);
      }
   }

   /**
    * Job 17 builds one write batch from the operations and commits it, replying with success once
    * the commit task finishes. The first failure at any step stops processing and is reported. If
    * any operation fails before the list ends, nothing is committed.
    */
   private final void commitBatch() {
      storeplugin.AppRef firebaseFirestoreHostApi = (storeplugin.AppRef) this.target;
      List operations = (List) this.arg1;
      storeplugin.VoidResult result = (storeplugin.VoidResult) arg2;
      FirebaseFirestore firestore;
      batch.Batch writeBatch;
      Iterator iterator;
      Exception failure;
      // Failures while resolving the instance or starting the batch are reported at once, before
      // any operation is read.
      try {
         firestore = storeplugin.Instances.firestoreFor(firebaseFirestoreHostApi);
         firestore.k.ensureConfigured();
         writeBatch = new batch.Batch(firestore);
         iterator = operations.iterator();
      } catch (Exception e) {
         failure = e;
         Checks.reportError(result, failure);
         return;
      }

      while (true) {
         Task task;
         // Leaving this block with break commit goes on to await the commit task; continue moves
         // to the next operation; a plain break ends the loop and reports the failure.
         commit: {
            storeplugin.WriteOp write;
            Map data;
            store.DocumentRef documentRef;
            int type;
            try {
               if (!iterator.hasNext()) {
                  // Marks the batch committed, so later adds fail. An empty batch yields an
                  // already-finished task instead of a commit call.
                  writeBatch.verifyNotCommitted();
                  writeBatch.committed = true;
                  if (!writeBatch.writes.isEmpty()) {
                     FirebaseFirestore batchFirestore = writeBatch.firestore;
                     commits.BatchCommit commitCall = new commits.BatchCommit(writeBatch, 3);
                     task = batchFirestore.k.call(commitCall);
                     break commit;
                  }
                  task = Tasks.forResult(null);
                  break commit;
               }
               write = (storeplugin.WriteOp) iterator.next();
               int typeValue = write.type;
               // A zero type fails this operation, and the catch below stops the whole batch.
               if (typeValue == 0) {
                  throw null;
               }
               String path = write.path;
               Objects.requireNonNull(path);
               data = write.data;
               documentRef = firestore.d(path);
               type = enums.EnumOrdinals.ordinal(typeValue);
            } catch (Exception e) {
               failure = e;
               break;
            }

            docs.DocKey key = documentRef.key;
            try {
               // Mapped type 1 adds a mutation from the parsed data that requires the document to
               // exist, type 2 sets the document, type 3 deletes it, and any other type is skipped
               // without error.
               if (type != 1) {
                  if (type != 2) {
                     if (type != 3) {
                        continue;
                     }
                     writeBatch.firestore.j(documentRef);
                     writeBatch.verifyNotCommitted();
                     writeBatch.writes.add(new model.DeleteWrite(key, model.Condition.NONE));
                     continue;
                  }
                  storeplugin.WriteOptions options = write.options;
                  Objects.requireNonNull(options);
                  Boolean merge = options.merge;
                  // Precedence order: merge set to true wins, then a merge-fields list, then a
                  // full overwrite. A merge flag of false falls through to the fields check.
                  if (merge != null && merge) {
                     Objects.requireNonNull(data);
                     store.MergeOptions mergeAll = store.MergeOptions.MERGE;
                     writeBatch.set(documentRef, data, mergeAll);
                     continue;
                  }
                  List mergeFields = options.mergeFields;
                  if (mergeFields != null) {
                     ArrayList fieldPaths = support.TaskCallback.toFieldPaths(mergeFields);
                     Objects.requireNonNull(data);
                     store.MergeOptions fieldOptions = store.MergeOptions.fields(fieldPaths);
                     writeBatch.set(documentRef, data, fieldOptions);
                     continue;
                  }
                  Objects.requireNonNull(data);
                  store.MergeOptions overwrite = store.MergeOptions.OVERWRITE;
                  writeBatch.set(documentRef, data, overwrite);
                  continue;
               }
               Objects.requireNonNull(data);
               ParsedData parsed = writeBatch.firestore.h.j(data);
               writeBatch.firestore.j(documentRef);
               writeBatch.verifyNotCommitted();
               writeBatch.writes.add(parsed.toMutation(key, model.Condition.exists(true)));
               continue;
            } catch (Exception e) {
               failure = e;
               break;
            }
         }

         // Success is replied only after the commit task finishes; a commit failure is reported
         // like any other.
         try {
            Tasks.await(task);
            result.success(null);
            return;
         } catch (Exception e) {
            failure = e;
            break;
         }
      }
      Checks.reportError(result, failure);
   }

   /**
    * Job 18 blocks until the task returned for the configuration string finishes, then replies
    * with success or reports the error.
    */
   private final void awaitStoreCall() {
      storeplugin.AppRef firebaseFirestoreHostApi = (storeplugin.AppRef) this.target;
      String configuration = (String) this.arg1;
      storeplugin.VoidResult result = (storeplugin.VoidResult) arg2;

      try {
          Tasks.await(storeplugin.Instances.firestoreFor(firebaseFirestoreHostApi).h(configuration));
          result.success(null);
      } catch (Exception e) {
          Checks.reportError(result, e);
      }
   }

   /**
    * Job 19 creates the index manager on first use, and only when persistence is configured: cache
    * settings of the persistent type, or the persistenceEnabled flag when no cache settings exist.
    * Action ordinal 0 calls p(), ordinal 1 calls o(), and ordinal 2 enqueues a client action.
    * Without a manager it only logs. Success is replied on every path that does not throw,
    * including unknown ordinals.
    */
   private final void manageIndexes() {
      storeplugin.AppRef firebaseFirestoreHostApi = (storeplugin.AppRef) this.target;
      storeplugin.IndexAction action = (storeplugin.IndexAction) this.arg1;
      storeplugin.VoidResult result = (storeplugin.VoidResult) arg2;
      FirebaseFirestore firestore = storeplugin.Instances.firestoreFor(firebaseFirestoreHostApi);
      base.ClientProvider clientProvider = firestore.k;
      clientProvider.ensureConfigured();
      if (firestore.m == null) {
         store.StoreSettings settings = firestore.j;
         CacheSettings cacheSettings = settings.cacheSettings;
         boolean persistent;
         if (cacheSettings != null) {
            persistent = cacheSettings instanceof store.PersistentCache;
         } else {
            persistent = settings.persistenceEnabled;
         }

         if (persistent || cacheSettings instanceof store.PersistentCache) {
            firestore.m = new com.google.android.gms.common.api.internal.p_2(clientProvider);
         }
      }

      com.google.android.gms.common.api.internal.p_2 indexManager = firestore.m;
      if (indexManager != null) {
         int ordinal = action.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  base.ClientProvider provider = (base.ClientProvider) indexManager.a;
                  // Configuring the client and enqueueing the action both happen while holding the
                  // provider's lock, so another holder of that lock cannot run between them.
                  synchronized (provider) {
                     provider.ensureConfigured();
                     client.StoreClient firestoreClient = provider.client;
                     firestoreClient.verifyNotTerminated();
                     client.ClientAction clientAction = new client.ClientAction(firestoreClient, 1);
                     firestoreClient.queue.enqueue(clientAction);
                  }
               }
            } else {
               indexManager.o();
            }
         } else {
            indexManager.p();
         }
      } else {
         Log.d("FlutterFirestorePlugin", "`PersistentCacheIndexManager` is not available.");
      }
      result.success(null);
   }

   /**
    * Job 20 forwards the WebView and the request to the client's API with a new reply object,
    * passing the client itself first.
    */
   private final void forwardRequest() {
      app.messaging.LegacyWebClient osWebViewClient = (app.messaging.LegacyWebClient) this.target;
      WebView myArg1 = (WebView) arg1;
      WebResourceRequest myArg2 = (WebResourceRequest) arg2;
      osWebViewClient.getClass();
      app.messaging.LegacyReply reply = new app.messaging.LegacyReply(16);
      osWebViewClient.api.onRequest(osWebViewClient, myArg1, myArg2, reply);
   }

   /**
    * Job 21 does the same for a client-certificate request and uses a different reply code.
    */
   private final void forwardCertRequest() {
       app.messaging.LegacyWebClient osWebViewClient = (app.messaging.LegacyWebClient) this.target;
       WebView myArg1 = (WebView) arg1;
       ClientCertRequest clientRequest = (ClientCertRequest) arg2;
       osWebViewClient.getClass();
       app.messaging.LegacyReply reply = new app.messaging.LegacyReply(23);
       osWebViewClient.api.onClientCertRequest(osWebViewClient, myArg1, clientRequest, reply);
   }

   /**
    * Job 22 repeats the request forwarding for the WebClient type, with its own reply class.
    */
   private final void forwardRequestToClient() {
      WebClient osWebViewClient = (WebClient) this.target;
      WebView myArg1 = (WebView) this.arg1;
      WebResourceRequest myArg2 = (WebResourceRequest) arg2;
      osWebViewClient.getClass();
      app.messaging.Reply reply = new app.messaging.Reply(10);
      osWebViewClient.api.onRequest(osWebViewClient, myArg1, myArg2, reply);
   }

   /**
    * Job 23 forwards a client-certificate request for the WebClient type.
    */
   private final void forwardCertRequestToClient() {
     WebClient osWebViewClient = (WebClient) this.target;
     WebView myArg1 = (WebView) this.arg1;
     ClientCertRequest myArg2 = (ClientCertRequest) arg2;
     osWebViewClient.getClass();
     app.messaging.Reply reply = new app.messaging.Reply(2);
     osWebViewClient.api.onClientCertRequest(osWebViewClient, myArg1, myArg2, reply);
   }

   /**
    * Job 24 resets recorder.A and then starts an asynchronous PixelCopy of the window into
    * recorder.x. The result arrives on the listener, running on the handler taken from
    * recorder.c.a. If starting the copy throws, a warning is logged and recorder.C is set to
    * false.
    */
   private final void captureReplayFrame() {
      io.sentry.android.replay.u_2 recorder = (io.sentry.android.replay.u_2) this.target;
      Window window = (Window) this.arg1;
      View view = (View) arg2;
      Checks.checkNotNull(recorder, "this$0");

      try {
         recorder.A.set(false);
         PixelCopy.request(window, recorder.x, new io.sentry.android.core.internal.util.h_2(1, recorder, view), (Handler) recorder.c.a);
      } catch (Throwable t) {
         recorder.b.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording", t);
         recorder.C.set(false);
      }
   }

   /**
    * Job 25 writes the span context to trace.json. When there is none, it first builds a context
    * called "default" from the scope's trace and span ids and sets its x field to "auto".
    */
   private final void persistTrace() {
      io.sentry.cache.g_2 observer = (io.sentry.cache.g_2) this.target;
      r4_2 spanContext = (r4_2) this.arg1;
      o0_2 scope = (o0_2) arg2;
      if (spanContext == null) {
         observer.getClass();
         tracing.TraceIds traceIds = ((k2_2) scope).s;
         r4_2 defaultContext = new r4_2(traceIds.traceId, traceIds.spanId, "default", null, null);
         defaultContext.x = "auto";
         observer.o(defaultContext, "trace.json");
      } else {
         observer.o(spanContext, "trace.json");
      }
   }

   /**
    * The default job passes the recorder, the string and the third object unchanged to the static
    * SentryFlutterReplayRecorder.J.
    */
   private final void captureFlutterReplay() {
      SentryFlutterReplayRecorder.J((SentryFlutterReplayRecorder) this.target, (String) this.arg1,
              (io.sentry.android.replay.w_2) arg2);
   }
}
