/*
 * Runs one of many unrelated tasks, chosen by switchRunKey, after casting target to the type that
 * key expects, so one Runnable class can carry each task. Key and target must match: outside the
 * guarded branches, a wrong target type throws ClassCastException from run. Keys 9 to 17, key 27
 * and every key outside 0 to 28 run only when b5.a_2.b(this) returns false, and they hand any
 * Throwable, including a failed cast, to b5.a_2.a. Nothing is kept between runs beyond target and
 * switchRunKey.
 */
package app.util2

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import cache.QueuedReference
import app.parcel.Checks2
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.d0_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.y_2
import com.bugsnag.android.AnrPlugin
import com.bugsnag.android.SystemBroadcastReceiver
import com.bugsnag.android.f_2
import com.bugsnag.android.g0_2
import com.bugsnag.android.i2_2
import com.bugsnag.android.l_2
import com.bugsnag.android.m2_2
import com.bugsnag.android.p_2
import com.bugsnag.android.s1_2
import com.bugsnag.android.internal.dag.d
import com.evdanor.itb.common.billing.BillingHelper
import com.facebook.internal.m0
import com.facebook.internal.q0_2
import com.facebook.internal.s0_2
import com.facebook.internal.s_2
import com.facebook.internal.z_2
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.n_2
import com.google.firebase.messaging.u_2
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import events.EventQueue
import events.FlushCause
import logging.PendingLog
import measurement.AnalyticsHost
import measurement.AppSession
import measurement.Bundler
import measurement.ConfirmButtonLambda
import measurement.DeferredTask
import measurement.LocalStore
import measurement.TaskRunner
import measurement.UploadManager
import measurement.UploadQueue
import measurement.UploadSender
import okhttp3.x_2
import org.json.JSONArray
import power.TimedLock
import tracking.EventClient
import tracking.EventUploader
import tracking.TextHelper
import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * 根据类型在 run 中执行对应的任务
 */
class SwitchRunnable(@JvmField val target: Any, @JvmField val switchRunKey: Int) : Runnable {

    /**
     * Pairs a d0_2 holder with key 19, which calls processQueue on the holder's d cast to
     * UploadManager. The flag is not stored, so both values give the same task.
     */
    constructor(holder: d0_2, flag: Boolean) : this(holder, 19)

    /**
     * Pairs an UploadManager with key 21, the full upload-component setup. The BillingHelper
     * argument is not stored.
     */
    constructor(uploader: UploadManager, billing: BillingHelper) : this(uploader, 21)

    constructor(key: q0_2) : this(key, 14)

    override fun run() {
        // Each branch reads target only through the cast for its own key; for example,
        // SwitchRunnable(x, 3) needs x to be an AnrPlugin.
        when (switchRunKey) {
            0 -> (target as Action).invoke()
            1 -> (target as cf.a_2).a()
            2 -> {
                val client = target as w_2
                client.e.a = 0
                client.e.g = null
                val result = a0_2.k
                client.e.g(y_2.a(24, 6, result))
                client.a(result)
            }
            3 -> (target as AnrPlugin).initNativePlugin()
            // Calls client.r.h() first. It then builds one IntentFilter from every action key in
            // receiver.a and registers the receiver through l_2.l with the client's context and
            // logger.
            4 -> {
                val client = target as p_2
                client.r.h()
                SystemBroadcastReceiver.d
                val context = client.i
                val receiver = client.p
                val logger = client.q
                val actions = receiver.a
                // An empty action map skips both the filter and the registration call.
                if (!actions.isEmpty()) {
                    val filter = IntentFilter()
                    for (action in actions.keys) {
                        filter.addAction(action)
                    }
                    l_2.l(context, receiver, filter, logger)
                }
            }
            5 -> (target as s1_2).a()
            // Tries each stored session file once, in the order store.d() gives them. Each file
            // then goes to store.b (the branches logging sent, discarding or deleting) or to
            // store.a (left for future delivery).
            6 -> {
                val tracker = target as m2_2
                val store = tracker.g
                for (file in store.d()) {
                    val logger = tracker.m
                    logger.d("SessionTracker#flushStoredSession() - attempting delivery")
                    val client = tracker.f
                    val serializer = client.v
                    val apiKey = tracker.d_2.a
                    val session = i2_2(file, serializer, logger, apiKey)
                    val sessionFile = session.b
                    // A file with no name, or one not ending in _v2.json, gets its h and i fields
                    // rebuilt from client.k and client.j before delivery. A name like x_v2.json is
                    // sent as read.
                    if (sessionFile == null || !sessionFile.name.endsWith("_v2.json")) {
                        val appData = client.k
                        val config = appData.j
                        session.h = f_2(appData.c, appData.a, appData.f, appData.g, null, config.k, config.n, config.m)
                        session.i = client.j.b()
                    }
                    // Any outcome other than the three named ones falls to the empty else, and the
                    // file is left where it is.
                    when (tracker.a(session)) {
                        g0_2.DELIVERED -> {
                            store.b(Collections.singletonList(file))
                            logger.d("Sent 1 new session to Bugsnag")
                        }
                        g0_2.UNDELIVERED -> {
                            val calendar = Calendar.getInstance()
                            // Calendar field 5 is DATE, so the cutoff is 60 days before now. A
                            // file whose l_2.c value is 61 days old is dropped, while one 59 days
                            // old is kept.
                            calendar.add(5, -60)
                            if (l_2.c(file) < calendar.timeInMillis) {
                                val timestamp = l_2.c(file)
                                logger.f("Discarding historical session (from {" + Date(timestamp)
                                        + "}) after failed delivery")
                                store.b(Collections.singletonList(file))
                            } else {
                                store.a(Collections.singletonList(file))
                                logger.f("Leaving session payload for future delivery")
                            }
                        }
                        g0_2.FAILURE -> {
                            logger.f("Deleting invalid session tracking payload")
                            store.b(Collections.singletonList(file))
                        }
                        else -> {
                        }
                    }
                }
            }
            7 -> {
                // Reads value on each element of (target as d).b and drops the result, so only the
                // effect of each read matters.
                for (dependency in (target as d).b) {
                    dependency.value
                }
            }
            8 -> {
                val request = target as com.bumptech.glide.p_2
                request.d.b(request)
            }
            // The cast is inside try, so a wrong target type also reaches b5.a_2.a instead of
            // escaping run. Nothing at all runs when b5.a_2.b(this) returns true.
            9 -> if (!b5.a_2.b(this)) {
                try {
                    (target as com.facebook.g_2).a()
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            10 -> if (!b5.a_2.b(this)) {
                try {
                    s_2.f(target as s_2)
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            11 -> if (!b5.a_2.b(this)) {
                try {
                    val request = target as com.facebook.internal.y_2
                    // The boolean from z_2.b(request.b) is forwarded unchanged to request.a.f.
                    val enabled = z_2.b(request.b)
                    request.a.f(enabled)
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            12 -> if (!b5.a_2.b(this)) {
                try {
                    // File.delete reports failure by returning false, and that result is not
                    // checked here.
                    for (file in target as Array<File>) {
                        file.delete()
                    }
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            13 -> if (!b5.a_2.b(this)) {
                try {
                    m0.a(target as m0)
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            14 -> if (!b5.a_2.b(this)) {
                try {
                    s0_2.a
                    s0_2.a(target as q0_2)
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            15 -> if (!b5.a_2.b(this)) {
                try {
                    (target as DeviceAuthDialog).g0()
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            16 -> if (!b5.a_2.b(this)) {
                try {
                    (target as n_2).b()
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            17 -> if (!b5.a_2.b(this)) {
                try {
                    com.facebook.share.internal.z_2.a(target as com.facebook.share.internal.z_2)
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            18 -> (target as QMUIBottomSheet).f.n(3)
            19 -> ((target as d0_2).d as UploadManager).processQueue()
            20 -> {
                // Marks the session as going to the background. ensureReady runs before
                // session.host is read, each require check runs before its value is used, and the
                // background flag is set before the _ab event is logged.
                val task = target as DeferredTask
                val owner = task.owner as com.google.android.material.internal.q0_2
                (owner.d_2 as AppSession).ensureReady()
                val session = owner.d_2 as AppSession
                val log = (session.host as AnalyticsHost).log
                AnalyticsHost.requireLog(log)
                log.debug.log("Application going to the background")
                val host = session.host as AnalyticsHost
                val preferences = host.preferences
                AnalyticsHost.requirePreferences(preferences)
                preferences.backgroundFlag.set(true)
                val bundle = Bundle()
                // Only when settings.isEnabled() is false is the tracker's timer cancelled and
                // task.elapsedTime recorded with both flags false. The event at the end is logged
                // either way, with origin auto and an empty Bundle.
                if (!host.settings.isEnabled()) {
                    val tracker = session.tracker
                    tracker.timer.cancel()
                    tracker.record(task.elapsedTime, false, false)
                }
                val eventLogger = host.eventLogger
                AnalyticsHost.requireEventLogger(eventLogger)
                eventLogger.logEvent(task.eventTime, bundle, "auto", "_ab")
            }
            21 -> {
                // Builds the upload components in a fixed order, initializing each before storing
                // it on uploader: confirm action, local store, registry into the config, queue,
                // bundler, task runner (with 1), sender, then listener.
                val uploader = target as UploadManager
                uploader.scheduler().checkOnWorkerThread()
                uploader.confirmAction = ConfirmButtonLambda(uploader)
                val localStore = LocalStore(uploader)
                localStore.initialize()
                uploader.localStore = localStore
                val config = uploader.uploadConfig()
                val registry = uploader.registry
                // The registry goes through Checks2.checkNotNull before the config takes it.
                Checks2.checkNotNull(registry)
                config.registry = registry
                val queue = UploadQueue(uploader)
                queue.initialize()
                uploader.queue = queue
                val bundler = Bundler(uploader)
                bundler.initialize()
                uploader.bundler = bundler
                val taskRunner = TaskRunner(uploader, 1)
                taskRunner.initialize()
                uploader.taskRunner = taskRunner
                val sender = UploadSender(uploader)
                sender.initialize()
                uploader.sender = sender
                uploader.listener = d0_2(uploader)
                // A count mismatch is only logged, with both counts; setup still goes on and
                // initialized is set to true.
                if (uploader.componentCount != uploader.expectedComponentCount) {
                    val log = uploader.log()
                    log.error.logWithArgs(
                        "Not all upload components initialized",
                        uploader.componentCount,
                        uploader.expectedComponentCount
                    )
                }
                uploader.initialized = true
                // The worker-thread check runs again after initialized is set, before the local
                // store is started.
                uploader.scheduler().checkOnWorkerThread()
                val store = uploader.localStore
                UploadManager.requireInitialized(store)
                store.start()
                // Only a zero lastUploadTime is replaced, with System.currentTimeMillis(). A
                // nonzero value is kept, and processQueue runs in both cases.
                if (uploader.queue.lastUploadTime.get() == 0L) {
                    val lastUploadTime = uploader.queue.lastUploadTime
                    uploader.clock()
                    lastUploadTime.set(System.currentTimeMillis())
                }
                uploader.processQueue()
            }
            22 -> {
                // Unlike key 28, this path casts without null checks, so a null context service or
                // a result of another type throws. It asks showSoftInput with flag 1.
                val view: View = target as EditText
                (view.context.applicationContext.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(view, 1)
            }
            23 -> {
                val cleaner = target as u_2
                // This blocks on the reference queue and hands each dequeued reference to
                // cleaner.d, and returns only when the thread is interrupted.
                while (true) {
                    try {
                        while (true) {
                            cleaner.d((cleaner.d as ReferenceQueue<*>).remove() as QueuedReference)
                        }
                    } catch (e: InterruptedException) {
                        // Setting the interrupt flag again before returning lets code higher on
                        // this thread still see the interruption.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            24 -> {
                val lock = target as TimedLock
                // The held check, the release and the second check all happen inside
                // synchronized(lock.sync). If one release leaves the lock held, count is set to 1
                // before releaseAll.
                synchronized(lock.sync) {
                    if (lock.isHeld()) {
                        lock.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **"
                        lock.release()
                        if (lock.isHeld()) {
                            lock.count = 1
                            lock.releaseAll()
                        }
                    }
                }
            }
            25 -> {
                // Flushes the EventClient that owns this deferred task, passing the client's own
                // state.
                val client = (target as DeferredTask).owner as EventClient
                client.flush(client.state)
            }
            26 -> {
                val uploader = target as EventUploader
                // Nothing is built when eventIds is empty. Otherwise one JSON array is made from
                // events.get(id) for each id, in eventIds order.
                if (!uploader.eventIds.isEmpty()) {
                    val size = uploader.eventIds.size
                    val list = ArrayList<Any?>(size)
                    for (id in uploader.eventIds) {
                        list.add(uploader.events.get(id))
                    }
                    val payload = JSONArray(list).toString()
                    if (!TextHelper.isEmpty(payload)) {
                        // Four pairs go to builder.a: v=1, client=null, e=payload and upload_time
                        // as the current millisecond time in decimal. The request is then set up
                        // for uploader.url with method POST.
                        val builder = x_2()
                        builder.a("v", "1")
                        builder.a("client", null)
                        builder.a("e", payload)
                        builder.a("upload_time", "" + System.currentTimeMillis())
                        val body = okhttp3.y_2(builder.a, builder.b)
                        val request = okhttp3.q0_2()
                        request.h(uploader.url)
                        request.e("POST", body)
                        request.b()
                        try {
                            throw NullPointerException()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            27 -> if (!b5.a_2.b(this)) {
                try {
                    // Hands target to EventQueue.flush as the FlushCause, under the same guard as
                    // keys 9 to 17.
                    EventQueue.flush(target as FlushCause)
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
            28 -> {
                val view: View = target as TextView
                val context = view.context
                // Each step here tolerates null: a null context, a null service or a service of
                // another type just skips showSoftInput, which gets flag 0 on this path.
                val systemService = context?.getSystemService("input_method")
                val manager = systemService as? InputMethodManager
                manager?.showSoftInput(view, 0)
            }
            else -> if (!b5.a_2.b(this)) {
                try {
                    // Any key outside 0 to 28 treats target as a PendingLog. send has its own
                    // guard and handler keyed on PendingLog's class, while a failed cast goes to
                    // the outer handler with this runnable.
                    val pendingLog = target as PendingLog
                    if (!b5.a_2.b(PendingLog::class.java)) {
                        try {
                            pendingLog.send()
                        } catch (e: Throwable) {
                            b5.a_2.a(PendingLog::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    b5.a_2.a(this, e)
                }
            }
        }
    }

}
