/*
 * Runs one of many small deferred jobs chosen by an integer task id, so one Runnable type can be
 * handed to executors, handlers and timers for unrelated work. The jobs cover SDK kit detection
 * and event logging, task continuations and listener delivery, coroutine resumption, worker-thread
 * setup, showing the keyboard, first-draw tracking, album selection, messenger service binding,
 * and Google Play services connection handling. Each job casts target and arg to the types it
 * expects, so the objects passed to the constructor must match the id or run() throws a
 * ClassCastException. Many jobs check FensaTixHandler.isShielded first and pass any caught
 * throwable to recordCrash, so a failure is recorded instead of escaping run(). The id 21 job
 * reuses the same instance across dispatches by replacing target with each next queued runnable.
 */
package app.runner

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import app.analytics.AppEventType
import app.analytics.ImplicitPurchaseCheck
import app.codeless.AppUtils
import app.codeless.ViewTreeLogger
import codeless.ViewTreeLoggerRequest
import app.codeless.ViewTreeTask
import com.android.billingclient.api.e0_2
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.o1
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.c
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.zabx
import com.google.android.gms.common.api.internal.zzd
import com.google.android.gms.signin.internal.zak
import com.google.common.reflect.z_2
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.ui.MatisseActivity
import connection.ApiClientHandler
import connection.ApiManager
import connection.ClientKey
import connection.ConnectionErrorHelper
import connection.FailedConnection
import connection.FragmentHost
import connection.SignInHandler
import coroutine.ResumeHandle
import fensatix.FensaTixHandler
import dispatch.BoundedDispatcher
import drawtracking.DrawListenerTracker
import executors.ThreadChecks
import futures.FutureValues
import inputs.EditTextObserver
import keyboard.InputPanel
import keyboard.InputPanelController
import kotlin.collections.y_2
import kotlin.coroutines.g_2
import kotlinx.coroutines.g1_2
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.l_2
import kotlinx.serialization.internal.s_2
import parcel.AccountAccessor
import parcel.AccountAccessorStub
import parcel.BinderProxy
import app.parcel.Checks2
import parcel.ErrorMessages
import playservices.PackageChecks
import reactive.ResultObserver
import rpc.ConnectionTask
import rpc.MessengerConnection
import rpc.PendingRequest
import rpc.RequestException
import selection.SelectionSettings
import startup.FirstDrawState
import tasks.CompletionListener
import tasks.ContinuationListener
import tasks.FailureListener
import tasks.PendingTask
import tasks.ResultContinuation
import tasks.SettableTask
import tasks.SuccessListener
import tasks.TaskCallback
import tasks.TaskExecutionException
import tasks.TaskExecutors
import threadpool.WorkerThreadFactory
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService

class DispatchRunnable : Runnable {
    /**
     * Selects the branch of run(). Ids 0 through 28 have their own branches, and any other value
     * falls to the else branch that replays lifecycle calls.
     */
    @JvmField
    val taskId: Int
    /**
     * Primary input, whose type depends on taskId: a PendingTask for ids 1 to 6, a Runnable for
     * ids 11 and 21, a Cursor for id 23, and so on. It is var because id 21 rebinds it to each
     * next queued task.
     */
    @JvmField
    var target: Any? = null
    /**
     * Secondary input, usually the listener, callback or owner that the job reports to. It is also
     * cast according to taskId.
     */
    @JvmField
    val arg: Any?

    constructor(taskId: Int, arg: Any?, flag: Boolean, target: Any?) {
        this.taskId = taskId
        this.arg = arg
        this.target = target
    }
    /**
     * This overload takes target before arg, the reverse of the four-argument constructor. Callers
     * must order their arguments for the overload they pick, or target and arg end up swapped.
     */
    constructor(taskId: Int, target: Any?, arg: Any?) {
        this.taskId = taskId
        this.target = target
        this.arg = arg
    }

    /**
     * Each branch finishes by falling out of the when or by returning early from run(). Nothing
     * runs after the when, so an early return only skips the rest of that branch.
     */
    override fun run() {
        when (this.taskId) {
            // Detects which of eleven SDK kits are on the classpath. An initialize event is logged
            // only when that set differs from the one stored last time.
            0 -> {
                if (!FensaTixHandler.isShielded(this)) {
                    try {
                        val bundle = Bundle()
                        val kitClassNames = arrayOf(
                            "com.facebook.core.Core",
                            "com.facebook.login.Login",
                            "com.facebook.share.Share",
                            "com.facebook.places.Places",
                            "com.facebook.messenger.Messenger",
                            "com.facebook.applinks.AppLinks",
                            "com.facebook.marketing.Marketing",
                            "com.facebook.gamingservices.GamingServices",
                            "com.facebook.all.All",
                            "com.android.billingclient.api.BillingClient",
                            "com.android.vending.billing.IInAppBillingService"
                        )
                        val kitKeys = arrayOf(
                            "core_lib_included",
                            "login_lib_included",
                            "share_lib_included",
                            "places_lib_included",
                            "messenger_lib_included",
                            "applinks_lib_included",
                            "marketing_lib_included",
                            "gamingservices_lib_included",
                            "all_lib_included",
                            "billing_client_lib_included",
                            "billing_service_lib_included"
                        )
                        // One bit per kit class found on the classpath
                        var kitsBitMask = 0
                        // The range 0..10 covers exactly the eleven entries of both arrays. Index
                        // i names the same kit in each array, and bit i marks that kit. Example:
                        // if only the first and third classes load, the mask is 1 or 4 = 5.
                        for (index in 0..10) {
                            val className = kitClassNames[index]
                            val key = kitKeys[index]
                            try {
                                // A missing class throws ClassNotFoundException. That kit's key is
                                // then left out of the bundle and its bit stays 0. A class that is
                                // present is also initialized by forName.
                                Class.forName(className)
                                bundle.putInt(key, 1)
                                kitsBitMask = (1 shl index) or kitsBitMask
                            } catch (ignored: ClassNotFoundException) {
                            }
                        }
                        // target must be a Context here, and mode 0 opens a private preferences
                        // file.
                        val sharedPreferences =
                            (this.target as Context).getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        // The stored mask defaults to 0, so the event is logged on the first run
                        // with any kit present and again only when the set changes. If no kit
                        // loads, the mask is 0 and nothing is written or logged.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitMask) {
                            sharedPreferences.edit().putInt("kitsBitmask", kitsBitMask).apply()
                            (this.arg as SdkEventLogger).logSdkEvent(bundle, "fb_sdk_initialize")
                        }
                    } catch (t: Throwable) {
                        // Any throwable from the detection, the preferences or the logger is
                        // recorded against this runnable rather than thrown from run().
                        FensaTixHandler.recordCrash(this, t)
                    }
                }
            }
            // Runs a plain continuation on the finished source task in target and copies its
            // outcome into the listener's resultTask. A canceled source cancels the result without
            // calling the continuation.
            1  -> {
                with(this.target as PendingTask<*>) inner@{
                    if (this.isCanceled()) {
                        val listener = this@DispatchRunnable.arg as ContinuationListener
                        listener.resultTask.setCanceled()
                    } else {
                        val listener = this@DispatchRunnable.arg as ContinuationListener
                        val result: Any? = try {
                            listener.continuation.then(this@inner)
                        } catch (wrapped: TaskExecutionException) {
                            // The wrapper is unwrapped when its cause is an Exception, so the
                            // result task carries the underlying failure. A non-Exception cause
                            // leaves the wrapper itself as the failure.
                            if (wrapped.cause is Exception) {
                                listener.resultTask.setException((wrapped.cause as Exception))
                            } else {
                                listener.resultTask.setException(wrapped)
                            }
                            // Returning here skips setResult, so the result task is completed
                            // exactly once per run.
                            return
                        } catch (e: Exception) {
                            listener.resultTask.setException(e)
                            return
                        }
                        listener.resultTask.setResult(result)
                    }
                }
            }
            // Runs a continuation that returns another task, and makes the listener follow that
            // task's outcome. Unlike id 1, the continuation is called without first checking
            // whether the source was canceled.
            2 -> {
                val listener = this.arg as ContinuationListener
                val resultOfContinuation: PendingTask<*>? = try {
                    listener.continuation
                        .then(this.target as PendingTask<*>) as PendingTask<*>?
                } catch (wrapped: TaskExecutionException) {
                    if (wrapped.cause is Exception) {
                        listener.resultTask.setException((wrapped.cause as Exception))
                    } else {
                        listener.resultTask.setException(wrapped)
                    }
                    return
                } catch (e: Exception) {
                    listener.resultTask.setException(e)
                    return
                }

                // Forward the outcome of the returned task to this listener
                if (resultOfContinuation == null) {
                    listener.onFailure(
                        NullPointerException(
                            "Continuation returned null"
                        )
                    )
                } else {
                    // The listener is registered for success, failure and cancel with the
                    // immediate executor. Whichever outcome the returned task reaches is forwarded
                    // on the thread that completes it.
                    resultOfContinuation.addOnSuccessListener(TaskExecutors.immediate, listener)
                    resultOfContinuation.addOnFailureListener(TaskExecutors.immediate, listener)
                    resultOfContinuation.addOnCanceledListener(TaskExecutors.immediate, listener)
                }
            }
            // Delivers completion while holding callback.lockOrContinuation, so the call is
            // serialized with any other code that synchronizes on the same object.
            3 -> {
                val callback = this.arg as TaskCallback
                synchronized(callback.lockOrContinuation) {
                    (callback.listener as CompletionListener).onTaskComplete(this.target as PendingTask<*>)
                }
            }
            // Delivers the source task's exception to the failure listener under the callback's
            // lock. A null listener means nothing is delivered.
            4 -> {
                val callback = this.arg as TaskCallback
                synchronized(callback.lockOrContinuation) {
                    val listener = callback.listener as FailureListener?
                    if (listener != null) {
                        val exception = (this.target as PendingTask<*>).getException()
                        // This job is only meaningful for a failed task, and checkNotNull enforces
                        // that an exception is present before the listener sees it.
                        Checks2.checkNotNull(exception)
                        listener.onFailure(exception)
                    }
                }
            }
            // Success counterpart of id 4. It passes getResult() to the listener under the same
            // lock, and skips the call when no listener is set.
            5 -> {
                val callback = this.arg as TaskCallback
                synchronized(callback.lockOrContinuation) {
                    val listener = callback.listener as SuccessListener?
                    if (listener != null) {
                        listener.onSuccess((this.target as PendingTask<*>).getResult())
                    }
                }
            }
            // Runs a success continuation on the source task's result. Here lockOrContinuation
            // holds the ResultContinuation itself, not a lock object, and the callback is both the
            // failure sink and the listener for the returned task.
            6 -> {
                val callback = this.arg as TaskCallback
                val resultOfContinuation: PendingTask<*>? = try {
                    val continuation = callback.lockOrContinuation as ResultContinuation
                    val task = this.target as PendingTask<*>
                    continuation.then(task.getResult())
                } catch (wrapped: TaskExecutionException) {
                    if (wrapped.cause is Exception) {
                        callback.onFailure(wrapped.cause as Exception)
                    } else {
                        callback.onFailure(wrapped)
                    }
                    return
                } catch (ignored: CancellationException) {
                    callback.cancelResult()
                    return
                } catch (e: Exception) {
                    callback.onFailure((e))
                    return
                }
                if (resultOfContinuation == null) {
                    callback.onFailure(
                        NullPointerException(
                            "Continuation returned null"
                        )
                    )
                } else {
                    // As in id 2, the callback follows the returned task's success, failure or
                    // cancellation on the completing thread.
                    resultOfContinuation.addOnSuccessListener(TaskExecutors.immediate, callback)
                    resultOfContinuation.addOnFailureListener(TaskExecutors.immediate, callback)
                    resultOfContinuation.addOnCanceledListener(TaskExecutors.immediate, callback)
                }
            }
            // Runs the Callable in arg and stores its outcome in the SettableTask in target. Any
            // failure completes the task as failed rather than escaping run().
            7 -> {
                val settableTask: SettableTask = this.target as SettableTask
                try {
                    val callable: Callable<*> = this.arg as Callable<*>
                    val result: Any? = callable.call()
                    settableTask.setResult(result)
                } catch (exc: Exception) {
                    settableTask.setException(exc)
                } catch (t: Throwable) {
                    // A throwable that is not an Exception, such as an Error, is wrapped in a
                    // RuntimeException so it can still be stored as the task's exception.
                    settableTask.setException((RuntimeException(t)))
                }
            }
            // Passes the view in arg to the EditTextObserver in target only when it is an
            // EditText; other views are ignored. Shielding and crash recording apply both to this
            // runnable and, separately, to EditTextObserver.
            8  -> {
                if (!FensaTixHandler.isShielded(this)) {
                    try {
                        val view = this.arg as View
                        if (view is EditText) {
                            val observer = this.target as EditTextObserver
                            if (!FensaTixHandler.isShielded(EditTextObserver::class.java)) {
                                try {
                                    observer.process(view)
                                } catch (t: Throwable) {
                                    FensaTixHandler.recordCrash(EditTextObserver::class.java, t)
                                }
                            }
                        }
                    } catch (t2: Throwable) {
                        FensaTixHandler.recordCrash(this, t2)
                    }
                }
            }
            // Delivers the throwable in target as an error to the ResultObserver stored in the
            // holder passed as arg.
            9 -> {
                val holder = this.arg as z_2
                val observer = holder.c_2 as ResultObserver
                observer.onError((this.target as Throwable))
            }
            // Success counterpart of id 9. The value in target is passed unchanged and may be
            // null.
            10  -> {
                val holder = this.arg as z_2
                val observer = holder.c_2 as ResultObserver
                observer.onSuccess((this.target))
            }
            // Prepares the current worker thread and runs the task in target on it. The StrictMode
            // policy applies to this thread, so while preventNetworkOperations is true, any later
            // network access on this thread kills the process.
            11  -> {
                val threadFactory = this.arg as WorkerThreadFactory
                if (threadFactory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build()
                    )
                }
                try {
                    val runnable = this.target as Runnable
                    runnable.run()
                } catch (t: Throwable) {
                    // Level 6 is Log.ERROR. The throwable is logged only if that tag is loggable
                    // at error level, and it is always swallowed so it does not propagate out of
                    // run().
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Task threw an uncaught throwable", t)
                    }
                }

            }
            // Logs one app event: target is the event name, arg is its parameter bundle, and the
            // logger is built from the SDK's context.
            12  -> {
                if (!FensaTixHandler.isShielded(this)) {
                    try {
                        val context = FacebookSdk.b()
                        val appEventsLogger = AppEventsLogger(context)
                        val eventName = this.target as String
                        var bundle = this.arg as Bundle
                        appEventsLogger.a.d(bundle, eventName)
                    } catch (t: Throwable) {
                        FensaTixHandler.recordCrash(this, t)
                    }
                }
            }
            // Restarts the periodic view-tree capture. It cancels any existing timer, clears the
            // last digest, schedules the ViewTreeTask in arg, and stores the new timer on the
            // ViewTreeLogger in target.
            13  -> {
                if (!FensaTixHandler.isShielded(this)) {
                    try {
                        try {
                            val viewTreeLogger = this.target as ViewTreeLogger
                            val previousTimer: Timer? =
                                if (!FensaTixHandler.isShielded(ViewTreeLogger::class.java)) {
                                    try {
                                        viewTreeLogger.timer
                                    } catch (t: Throwable) {
                                        FensaTixHandler.recordCrash(ViewTreeLogger::class.java, t)
                                        null
                                    }
                                } else {
                                    null
                                }
                            // Canceling the previous timer keeps only one capture schedule running
                            // per logger.
                            if (previousTimer != null) {
                                previousTimer.cancel()
                            }
                            if (!FensaTixHandler.isShielded(ViewTreeLogger::class.java)) {
                                try {
                                    // Clearing lastDigest makes the first capture after a restart
                                    // differ from the stored digest, so id 14 does not skip it.
                                    viewTreeLogger.lastDigest = null
                                } catch (t: Throwable) {
                                    FensaTixHandler.recordCrash(ViewTreeLogger::class.java, t)
                                }
                            }
                            val timer = Timer()
                            val viewTreeTask = this.arg as ViewTreeTask
                            // Zero delay and a 1000 ms period: the task runs at once, then at a
                            // fixed rate of once per second.
                            timer.scheduleAtFixedRate(viewTreeTask, 0L, 1000L)
                            if (!FensaTixHandler.isShielded(ViewTreeLogger::class.java)) {
                                try {
                                    viewTreeLogger.timer = timer
                                } catch (t2: Throwable) {
                                    FensaTixHandler.recordCrash(ViewTreeLogger::class.java, t2)
                                }
                            }
                        } catch (e: Exception) {
                            // Any Exception while rescheduling is reported through
                            // onScheduleFailed; other throwables reach the outer recordCrash.
                            ViewTreeLogger.onScheduleFailed()
                        }
                    } catch (t3: Throwable) {
                        FensaTixHandler.recordCrash(this, t3)
                    }
                }
            }
            // Sends one captured view-tree string (arg) through the ViewTreeLogger in target,
            // unless its digest matches the last one recorded.
            14  -> {
                val url = this.arg as String
                if (!FensaTixHandler.isShielded(this)) {
                    val hashCode: String?
                    val accessToken: AccessToken?
                    try {
                        // If computing the digest or reading the access token throws, the crash is
                        // recorded and nothing is sent.
                        hashCode = o1.M(url)
                        val date = AccessToken.m
                        accessToken = AppUtils.currentAccessToken()
                    } catch (t: Throwable) {
                        FensaTixHandler.recordCrash(this, t)
                        return
                    }
                    val viewTreeLogger = this.target as ViewTreeLogger
                    try {
                        // Skip sending when the tree digest has not changed
                        if (hashCode != null) {
                            var hashCode2: Any? = null
                            if (!FensaTixHandler.isShielded(ViewTreeLogger::class.java)) {
                                try {
                                    hashCode2 = viewTreeLogger.lastDigest
                                } catch (t: Throwable) {
                                    FensaTixHandler.recordCrash(ViewTreeLogger::class.java, t)
                                }
                            }
                            // Example: two captures with the same digest in a row mean the second
                            // returns here and sends nothing.
                            if (hashCode == hashCode2) {
                                return
                            }
                        }
                        val tag = ViewTreeLogger.tag
                        // The request carries the string, the current access token and an SDK
                        // value, and the digest is passed along with it to sendRequest.
                        viewTreeLogger.sendRequest(ViewTreeLoggerRequest.build(url, accessToken, FacebookSdk.c()), hashCode)
                    } catch (t2: Throwable) {
                        FensaTixHandler.recordCrash(this, t2)
                    }
                }
            }
            // Hands the dispatcher in target and Unit to the coroutine object in arg.
            15  -> {
                val dispatcher = this.target as g1_2
                val unit = Unit
                (this.arg as l_2).D(dispatcher, unit)
            }
            // Hands the clause in arg and Unit to the select object in target.
            16  -> {
                val select = this.target as kotlinx.coroutines.selects.e
                val clause = this.arg as kotlinx.coroutines.selects.b_2
                val unit = Unit
                select.g(clause, unit)
            }
            // Hands the ResumeHandle in arg and Unit to the continuation in target.
            17 -> {
                val continuation = this.target as l_2
                val resumeHandle = this.arg as ResumeHandle
                val unit = Unit
                continuation.D(resumeHandle, unit)
            }
            // Shows the soft keyboard for the panel's input field using the controller's context.
            18 -> {
                val panel = this.target as InputPanel
                val controller = this.arg as InputPanelController
                val inputField = panel.inputField

                // Focus is requested first because showSoftInput acts on the view that currently
                // has focus.
                inputField.requestFocus()
                // The service may be unavailable, in which case the keyboard is not shown. The
                // flag value 1 is InputMethodManager.SHOW_IMPLICIT.
                val inputMethodManager =
                    controller.context.getSystemService("input_method") as InputMethodManager?
                inputMethodManager?.showSoftInput(inputField, 1)
            }
            // Sends the collected app events in arg as CUSTOM_APP_EVENTS for the application id in
            // target. A failure inside the sender is recorded against ImplicitPurchaseCheck, and
            // any other failure against this runnable.
            19  -> {
                if (!FensaTixHandler.isShielded(this)) {
                    try {
                        val applicationId = this.target as String
                        val events = this.arg as AppEventCollection
                        val appEvents: List<*> = y_2.c(events)
                        val enabled: Boolean? = ImplicitPurchaseCheck.enabled
                        if (!FensaTixHandler.isShielded(ImplicitPurchaseCheck::class.java)) {
                            try {
                                ImplicitPurchaseCheck.eventSender.send(AppEventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                            } catch (t3: Throwable) {
                                FensaTixHandler.recordCrash(ImplicitPurchaseCheck::class.java, t3)
                            }
                        }
                    } catch (t4: Throwable) {
                        FensaTixHandler.recordCrash(this, t4)
                    }
                }
            }
            // Resumes the continuation in arg from the Future in target: a cancelled future takes
            // the cancel path, and otherwise the coroutine resumes with the value or the failure.
            20 -> {
                val future = this.target as Future<*>
                val continuation = this.arg as l_2
                if (future.isCancelled) {
                    continuation.l(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(FutureValues.getDone(future)))
                    } catch (e: ExecutionException) {
                        // The ExecutionException is unwrapped so the coroutine sees the original
                        // failure rather than the wrapper.
                        val cause = e.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
            // Runs queued tasks from the BoundedDispatcher in a loop on one worker. It starts with
            // target and keeps pulling the next task until the queue is empty.
            21 -> {
                val boundedDispatcher = this.arg as BoundedDispatcher
                var ranCount = 0
                while (true) {
                    try {
                        val runnable = this.target as Runnable
                        runnable.run()
                    } catch (throwable: Throwable) {
                        // A throwable from one task is reported through h0_2.n and the loop
                        // continues, so one failing task does not stop the rest.
                        h0_2.n(
                            g_2.INSTANCE, throwable
                        )
                    }
                    val runnable = boundedDispatcher.nextTask() ?: break
                    // target is replaced before the yield check, so a re-dispatched run starts
                    // with the task just fetched instead of rerunning the old one.
                    this.target = runnable
                    // After 16 tasks, hand the worker back to the dispatcher if it wants it
                    if (++ranCount >= 16 && boundedDispatcher.dispatcher.isDispatchNeeded(boundedDispatcher)) {
                        boundedDispatcher.dispatcher.dispatch(boundedDispatcher, this)
                        return
                    }
                }
            }
            // Marks the first draw as done and stops the tracker. It must run on the main thread,
            // which assertMainThread checks.
            22 -> {
                val drawState = FirstDrawState.getInstance()
                ThreadChecks.assertMainThread()
                drawState.drawn.set(true)

                val tracker = this.arg as DrawListenerTracker
                tracker.state.stopped = true

                val view = tracker.rootView
                val listener = this.target as DrawListenerTracker

                // The listener removed is the tracker in target, taken from the view tree of the
                // tracker in arg. ViewTreeObserver throws if a draw listener is removed while
                // onDraw is being dispatched, so this removal has to run outside that callback.
                view.getViewTreeObserver().removeOnDrawListener(listener)
                tracker.state.rootViews.clear()

            }
            // Restores the stored album selection from the Cursor in target. The cursor is moved
            // to the selected index first, then the list selection and selection callback are
            // updated, and only then is the Album built from the cursor and passed to activity.m.
            23 -> {
                val activity = this.arg as MatisseActivity
                val selected = activity.b.currentSelection
                val cursor = this.target as Cursor
                cursor.moveToPosition(selected)

                activity.f.albumList.setSelection(activity.b.currentSelection)
                activity.f.onAlbumSelected(activity.b.currentSelection, activity)

                val album = Album.b(cursor)
                if (album.a()) {
                    // The album is adjusted only when both album.a() and the capture setting are
                    // true.
                    if (SelectionSettings.instance.capture) {
                        album.e++
                    }
                }
                activity.m(album)
            }
            // Handles a service connection for the MessengerConnection in target, with the IBinder
            // in arg. The whole update runs while holding the connection's lock, so the messenger
            // and state change together for other code that synchronizes on the connection.
            24 -> {
                val connection = this.target as MessengerConnection
                val iBinder = this.arg as IBinder?


                synchronized(connection) {
                    if (iBinder == null) {
                        // A null binder fails the connection immediately.
                        connection.fail(0, "Null service connection")
                    } else {
                        try {
                            connection.messenger = s_2(iBinder)
                        } catch (e: RemoteException) {
                            // If wrapping the binder throws RemoteException, the connection fails
                            // and the state is left unchanged.
                            connection.fail(0, e.message)
                            return
                        }
                        // The follow-up ConnectionTask is queued on the owner's executor rather
                        // than run inline, so it starts only after this thread releases the
                        // connection's lock.
                        connection.state = 2
                        (connection.owner.executor as ScheduledExecutorService).execute(ConnectionTask(connection, 1))
                    }
                }
            }
            // Handles a request whose response did not arrive in time.
            25 -> failTimedOutRequest()
            // Applies a connection result to the client registered under callbacks.d. If no
            // handler is registered for that key, nothing happens.
            26 -> {
                val callbacks = this.arg as e0_2
                val clients = (callbacks.g as ApiManager).clients
                val clientHandler = clients[callbacks.d as ClientKey] as ApiClientHandler?
                if (clientHandler != null) {
                    val connectionResult = this.target as ConnectionResult
                    // On a zero status, b is set and the client is given an account and scopes.
                    // When client.e() is true, the stored account and scopes are used only if an
                    // account is present; otherwise client.g is called with null and client.h().
                    if (connectionResult.c == 0) {
                        callbacks.b = true
                        val client = callbacks.c as c
                        if (client.e()) {
                            if (callbacks.b) {
                                val account = callbacks.e as AccountAccessor?
                                if (account != null) {
                                    client.g(account, callbacks.f as Set<Scope?>)
                                }
                            }
                        } else {
                            try {
                                client.g(null, client.h())
                            } catch (e: SecurityException) {
                                // A SecurityException from client.g turns into a connection
                                // failure with a fresh ConnectionResult(10).
                                client.a("Failed to get service from broker.")
                                clientHandler.handleConnectionFailure(ConnectionResult(10), null)
                            }
                        }
                    } else {
                        // Any nonzero result goes straight to the handler as a connection failure.
                        clientHandler.handleConnectionFailure(connectionResult, null)
                    }

                }
            }
            // Processes a sign-in response for the SignInHandler in arg. Every path reports to or
            // configures signInHandler.callbacks and ends with the sign-in client disconnected.
            27 -> {
                val signInResponse = this.target as zak
                val connectionResult: ConnectionResult = signInResponse.c
                val flag = connectionResult.c == 0
                val signInHandler = this.arg as SignInHandler
                if (flag) {
                    val resolveResponse = signInResponse.d
                    Checks2.checkNotNull(resolveResponse)
                    val resolveResult: ConnectionResult = resolveResponse.d
                    if (resolveResult.c != 0) {
                        val valueOf = resolveResult.toString()
                        // A successful sign-in paired with a failed account resolution is logged
                        // with Log.wtf and reported as that resolve result.
                        Log.wtf(
                            "SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: $valueOf",
                            Exception()
                        )
                        signInHandler.callbacks.a(resolveResult)
                        signInHandler.signInClient.disconnect()
                        // This path disconnects and returns here, so the disconnect at the end of
                        // the branch is not reached and the client is disconnected once.
                        return
                    } else {
                        val callbacks = signInHandler.callbacks
                        val binder = resolveResponse.c
                        var accessor: AccountAccessor? = null
                        if (binder != null) {
                            val stubId = AccountAccessorStub.stubId
                            // Standard Binder pattern: queryLocalInterface returns the object when
                            // the binder is in-process, and otherwise the binder is wrapped in a
                            // BinderProxy for remote calls.
                            val asInterface =
                                binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                            accessor = if (asInterface is AccountAccessor) asInterface else BinderProxy(
                                binder,
                                "com.google.android.gms.common.internal.IAccountAccessor",
                                4
                            )
                        }
                        // Scopes are taken only when an accessor was built, so a missing binder
                        // makes both values null.
                        val scopes = if (accessor != null) signInHandler.scopes else null
                        if (accessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                            // A missing accessor or missing scopes is logged and reported as a
                            // ConnectionResult(4) failure.
                            callbacks.a(ConnectionResult(4))
                        }  else {
                            // The accessor and scopes are stored on the callbacks so id 26 can use
                            // them later. If b is already set, the client is given them now.
                            callbacks.e = accessor
                            callbacks.f = scopes
                            if (callbacks.b) {
                                (callbacks.c as c).g(accessor, scopes)
                            }
                        }
                    }
                } else {
                    signInHandler.callbacks.a(connectionResult)
                }
                signInHandler.signInClient.disconnect()
            }
            // Resolves a failed connection for the helper in arg.
            28 -> resolveConnectionError()
            else -> {
                // Replays lifecycle steps to the helper up to the stage recorded in
                // callbackState.c. Each higher value adds one call in a fixed order: 1 calls
                // c(bundle), 2 adds f(), 3 adds d(), 4 or more adds g(). Example: c = 3 calls
                // c(bundle), f(), d(). Zero or less calls nothing.
                val callbackState = this.arg as zzd
                val helper = this.target as ConnectionErrorHelper
                if (callbackState.c > 0) {
                    // The bundle is null when callbackState.d is null or has no entry under that
                    // key, and it is passed on as null.
                    val bundle = callbackState.d?.getBundle("ConnectionlessLifecycleHelper")
                    helper.c(bundle)
                }
                if (callbackState.c >= 2) {
                    helper.f()
                }
                if (callbackState.c >= 3) {
                    helper.d()
                }
                if (callbackState.c >= 4) {
                    helper.g()
                }
            }
        }
    }

    /**
     * Fails one pending request by id. It runs under the connection's lock so the lookup and
     * removal cannot interleave with other code synchronized on the connection.
     */
    private fun failTimedOutRequest() {
        val connection = this.target as MessengerConnection
        val request = this.arg as PendingRequest
        synchronized(connection) {
            val pending = connection.pendingRequests[request.requestId] as PendingRequest?
            if (pending != null) {
                // The entry is removed before it is failed, so later lookups by this id find
                // nothing. releaseIfIdle is then given a chance to release the connection.
                connection.pendingRequests.remove(request.requestId)
                pending.fail(RequestException(3, "Timed out waiting for response", null))
                connection.releaseIfIdle()
            } else {
                return
            }
        }
    }

    /**
     * Picks one way to handle the failed result, checked in order: do nothing if the helper has
     * not started, launch the pending resolution, show a resolution that availability offers, show
     * the updating dialog for status 18, or report the failure to the manager. The arg object is
     * cast both to ConnectionErrorHelper and to LifecycleCallback, so it must be both.
     */
    private fun resolveConnectionError() {
        val helper: ConnectionErrorHelper = this.arg as ConnectionErrorHelper
        if (!helper.started) {
            return
        }
        val result = (this.target as FailedConnection).result

        // Taken only when the result has a nonzero status and a pending intent to launch.
        if (result.c != 0 && result.d != null) {
            val lifecycleCallback = this.arg as LifecycleCallback
            val fragmentHost = lifecycleCallback.b as FragmentHost
            val ownerActivity = lifecycleCallback.a()
            val pendingIntent = result.d
            Checks2.checkNotNull(pendingIntent)
            val failingClientId = (this.target as FailedConnection).clientId

            val activityCode: Int = GoogleApiActivity.c
            // GoogleApiActivity receives the pending intent and the failing client id.
            // notify_manager is set to false.
            val intent2 = Intent(ownerActivity, GoogleApiActivity::class.java)
            intent2.putExtra("pending_intent", pendingIntent)
            intent2.putExtra("failing_client_id", failingClientId)
            intent2.putExtra("notify_manager", false)
            // Started through the fragment host with request code 1, so the result comes back to
            // that host.
            fragmentHost.startActivityForResult(intent2, 1)
            return
        }
        val errorHelper: ConnectionErrorHelper = this.arg as ConnectionErrorHelper

        // A non-null value from availability.a for this status means a resolution exists, and
        // availability.g then shows it.
        val errorResolution = errorHelper.availability.a(errorHelper.a(), result.c, null)
        if (errorResolution != null) {
            // If Google Play services can provide an error intent or action resolution exists
            // for the error, show the error.

            errorHelper.availability.g(errorHelper.a(), errorHelper.b as FragmentHost, result.c, this.arg as ConnectionErrorHelper)
            return
        }

        if (result.c == 18) {
            // Google Play services is being updated: show an updating dialog until the
            // package is added again.

            val updatingHelper = this.arg as ConnectionErrorHelper

            val activity = updatingHelper.a()

            // An indeterminate large spinner is used as the dialog body while the update runs.
            val progressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleLarge)
            progressBar.isIndeterminate = true
            progressBar.visibility = View.VISIBLE

            val title = AlertDialog.Builder(activity)
            title.setView(progressBar)

            title.setMessage(ErrorMessages.messageFor(18, activity))
            title.setPositiveButton("", null)
            val create = title.create()
            GoogleApiAvailability.e(activity, create, "GooglePlayServicesUpdatingDialog", updatingHelper)

            val receiverHelper = this.arg as ConnectionErrorHelper
            val applicationContext = receiverHelper.a().applicationContext
            val updateListener = s_2(25, this, false, create)
            val filter = intentFilter()
            val updateReceiver = zabx(updateListener)
            // From API 33, registerReceiver needs an export flag, and 2 is
            // Context.RECEIVER_EXPORTED. Earlier versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 33) {
                applicationContext.registerReceiver(updateReceiver, filter, if (Build.VERSION.SDK_INT >= 33) 2 else 0)
            } else {
                applicationContext.registerReceiver(updateReceiver, filter)
            }
            // The receiver keeps the context it was registered on so it can be unregistered
            // through it later.
            updateReceiver.a = applicationContext
            // If the update has already finished by the time the receiver is registered,
            // everything is undone at once. The pending failure is cleared, message 3 is sent to
            // the manager's handler, the dialog is dismissed, and the receiver is unregistered.
            if (!PackageChecks.isPlayServicesUpdating(applicationContext)) {
                val failureHelper = this.arg as ConnectionErrorHelper
                failureHelper.pendingFailure.set(null)
                val handler = failureHelper.manager.handler
                handler.sendMessage(handler.obtainMessage(3))
                if (create.isShowing) {
                    create.dismiss()
                }
                // Unregistering and clearing a under the receiver's lock means the null check at
                // the start of this block skips a second unregister.
                synchronized(updateReceiver) {
                    val registeredContext = updateReceiver.a
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver(updateReceiver)
                    }
                    updateReceiver.a = null
                }
            }
            return
        }
        // No resolution applies, so the pending failure is cleared and the result is reported to
        // the manager with the failing client id.
        val failureHelper = this.arg as ConnectionErrorHelper
        val clientId = (this.target as FailedConnection).clientId
        failureHelper.pendingFailure.set(null)
        failureHelper.manager.reportFailure(result, clientId)
    }

    /**
     * Matches package-added broadcasts. Those intents carry a package: data URI, and a filter with
     * no data scheme would not match them, so addDataScheme is required.
     */
    private fun intentFilter(): IntentFilter {
        val filter = IntentFilter("android.intent.action.PACKAGE_ADDED")
        filter.addDataScheme("package")
        return filter
    }
}
