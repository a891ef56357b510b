/*
 * Runs one of four background jobs, chosen by the integer b that both constructors store. Job 0
 * looks for this process's entry among processes in error state, rescheduling itself on a Handler
 * until it appears, then passes the event to the client. Jobs 1 and 2 request conditional
 * properties from a remote service. Job 1 hands the result to a waiting thread through a monitor,
 * and job 2 passes it to a listener. Any other type reads one JSON key over HTTP into a shared Ref
 * and then signals a Condition.
 */
package com.bugsnag.android

import android.app.ActivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import com.google.android.gms.measurement.internal.zzq
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import java.io.InputStreamReader
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject

/**
 * Each branch of run casts fields to fixed types, so the constructor used must have put the right
 * objects in the slots that branch reads.
 */
class b_2 : Runnable {
    @JvmField val b: Int
    @JvmField val g: Any?
    @JvmField val c: Any?
    @JvmField val d_2: Any?
    @JvmField val e: Any?
    @JvmField val f: Any?

    constructor(service: d8.i2_2?, serializable: Serializable?, value: String?, first: Any?, second: Any?, type: Int) {
        b = type
        g = service
        c = serializable
        d_2 = value
        e = first
        f = second
    }

    /**
     * Stores the arguments in the order c, d_2, e, f, g. Job 0 and the HTTP job expect the objects
     * in that order.
     */
    constructor(first: Any?, second: Any?, serializable: Serializable?, third: Any?, fourth: Any?, type: Int) {
        b = type
        c = first
        d_2 = second
        e = serializable
        f = third
        g = fourth
    }

    override fun run() {
        when (b) {
            0 -> {
                val client = d_2 as p_2
                val appContext = client.i
                // If the system service lookup fails, manager becomes null and the search below
                // finds nothing.
                val manager = runCatching {
                    appContext.getSystemService("activity") as? ActivityManager
                }.getOrNull()
                val pid = Process.myPid()

                val error = try {
                    // A missing list or a RuntimeException counts as "not found yet", so the run
                    // is retried instead of failing.
                    manager?.processesInErrorState.orEmpty().firstOrNull { it.pid == pid }
                } catch (exc: RuntimeException) {
                    null
                }

                if (error == null) {
                    // if we can't find the error, retry the delay until either the error is available
                    // or the number of attempts has reached a max
                    val delayMs = 100L
                    // The counter is read before it is incremented. Counts 0 to 299 each post one
                    // more run, about 30 s in total at 100 ms each. At 300 the job stops and
                    // nothing is sent.
                    if ((e as AtomicInteger).getAndIncrement() < 300) {
                        (f as Handler).postDelayed(this, delayMs)
                    }
                } else {
                    // proceed to send an ANR
                    val event = g as w0
                    var message = error.shortMsg
                    val errors = event.b.n
                    if (!errors.isEmpty()) {
                        // update the first error with the error message
                        val firstError = event.b.n[0] as s0_2
                        // remove any ANR prefix message
                        if (message.startsWith("ANR")) {
                            // Only the first "ANR" is removed. For example, "ANR in app" becomes "
                            // in app", keeping the leading space.
                            message = message.replaceFirst("ANR", "")
                        }
                        // When the event has no errors, it is sent with its message left
                        // unchanged.
                        firstError.b.d = message
                    }
                    client.f(event, null)
                }
            }

            1 -> {
            val reference: AtomicReference<Any?> = c as AtomicReference<Any?>

            // Both the result and the notify in finally happen while holding the reference's
            // monitor, which notify requires. A waiter blocked on the same object wakes and reads
            // the value.
            synchronized(reference) {
                try {
                    val service = g as d8.i2_2
                    val remote = service.e
                    if (remote != null) {
                        // TextUtils.isEmpty(null) returns true, so remote.z with d_2, e and the
                        // zzq is the call made.
                        val l = if (TextUtils.isEmpty(null)) {
                            remote.z(
                                    d_2 as String?, e as String?, f as zzq?
                            )
                        } else {
                            remote.w(
                                    null, d_2 as String?, e as String?
                            )
                        }
                        // service.G() runs only after a successful remote call.
                        reference.set(l)
                        service.G()
                    } else {
                        val logger = (service.b as d8.z0_2).i
                        d8.z0_2.k(logger)
                        logger.g.d(
                                "(legacy) Failed to get conditional properties; not connected to service",
                                null,
                                d_2 as String?,
                                e as String?
                            )
                        // An empty list rather than null is stored, so the waiter always gets a
                        // list back.
                        reference.set(Collections.emptyList<Any>())
                    }
                } catch (remoteException: RemoteException) {
                    val logger = ((g as d8.i2_2).b as d8.z0_2).i
                    d8.z0_2.k(logger)
                    logger.g.d(
                            "(legacy) Failed to get conditional properties; remote exception",
                            null,
                            d_2 as String?,
                            remoteException
                        )
                    reference.set(Collections.emptyList<Any>())
                } finally {
                (reference as java.lang.Object).notify()
                }
            }
            }
            2 -> {

            val metadata: zzq? = e as zzq?
            val propertyName: String? = d_2 as String?
            val origin: String? = c as String?
            val listener = f as com.google.android.gms.internal.measurement.l0
            val service = g as d8.i2_2
            val container = service.b as d8.z0_2
            // Starts empty so that the listener receives an empty list when the service is
            // disconnected or the call fails.
            var result = ArrayList<Bundle>()
            try {
                val remote = service.e
                if (remote == null) {
                    val logger = container.i
                    d8.z0_2.k(logger)
                    logger.g.c(
                        "Failed to get conditional properties; not connected to service",
                        origin,
                        propertyName
                    )
                } else {
                    result = d8.b3_2.E(remote.z(origin, propertyName, metadata))
                    service.G()
                }
            } catch (remoteException: RemoteException) {
                val logger = container.i
                d8.z0_2.k(logger)
                logger.g.d(
                    "Failed to get conditional properties; remote exception",
                    origin,
                    propertyName,
                    remoteException
                )
            } finally {
                // Delivery is in finally, so the listener is called exactly once whichever path
                // ran.
                val util = container.l
                d8.z0_2.i(util)
                util.N(listener, result)
            }

            }

            else -> {
            val lock: ReentrantLock = f as ReentrantLock

            val condition: Condition = g as Condition
            // When this check is true, the job returns before the request and the signal below.
            if (b5.a_2.b(this)) return
                try {
                    val connection = (c as URL).openConnection() as HttpURLConnection
                    try {
                        val inputStream = connection.inputStream
                        // The whole response body is read as UTF-8 before parsing.
                        val jsonString = InputStreamReader(inputStream, Charsets.UTF_8).buffered().readText()
                        connection.inputStream.close()

                        val json = JSONObject(jsonString)
                        // optString does not throw for a missing key, so the Ref is set whenever
                        // the body parses as JSON.
                        val value = json.optString(e as String)
                        (d_2 as Ref.ObjectRef<String>).element = value
                    } catch (exception: Exception) {
                       // Read and parse failures are swallowed, and the Ref keeps its previous
                       // element.
                       exception.message
                    } finally {
                        // The signal is sent while holding the lock, which Condition.signal
                        // requires. It is in finally, so the waiter wakes on both success and
                        // failure.
                        connection.disconnect()
                        lock.withLock {
                            condition.signal()
                        }
                    }
                } catch (throwable: Throwable) {
                    // Throwables from openConnection, or from the finally block, are handed to
                    // b5.a_2.a instead of propagating.
                    b5.a_2.a(this, throwable)
                }
            }
        }
    }
}
