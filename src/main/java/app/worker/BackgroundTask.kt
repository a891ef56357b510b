/*
 * Runs one of several unrelated jobs selected by an integer type, with value holding whatever that
 * job works on. call branches on type: host housekeeping, probing billing API levels, creating the
 * native report directory, filling a value and releasing a latch, or rendering a view to a JPEG
 * string. The constructors fix which type goes with which value, and apply ignores its argument
 * and returns value.
 */
package app.worker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.y_2
import com.bugsnag.android.NativeInterface
import com.bugsnag.android.RootDetector
import com.facebook.b0_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.play_billing.c3_2
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.gms.measurement.internal.zzaw
import functions.Consumer2
import measurement.AppIdentityManager
import measurement.DatabaseHolder
import measurement.EventLogger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * call casts value to whatever its type expects without checking, so a mismatched pair throws a
 * ClassCastException.
 */
class BackgroundTask : Consumer2<Any?>, Callable<Any?> {

    @JvmField
    val type: Int

    @JvmField
    val value: Any?

    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    /**
     * Only a weak reference is kept, so the task does not keep the view alive; a collected view
     * renders as an empty string.
     */
    constructor(rootView: View) {
        type = 8
        this.value = WeakReference(rootView)
    }

    /**
     * Only the holder is stored, under type 6; the other two arguments are dropped.
     */
    constructor(
        httpHandlers: DatabaseHolder?,
        remoteConfigResponse: zzaw?,
        remoteConfigETag: String?
    ) {
        type = 6
        value = httpHandlers
    }

    override fun apply(t: Any?): Any? {
        return value
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (type) {
            0 -> {
                // Locks on the host itself; pruning happens only while handle is set, and a
                // rebuild resets operationCount to 0.
                synchronized(value!!) {
                    if ((value as CommunityHost).handle != null) {
                        (value as CommunityHost).prune()
                        if ((value as CommunityHost).isRebuildNeeded()) {
                            (value as CommunityHost).rebuild()
                            (value as CommunityHost).operationCount = 0
                        }
                    }
                    null
                }
            }
            1 -> {
                val client = value as w_2
                // Reads flag c under the lock in client.b, and returns null without probing when
                // it is set.
                synchronized(client.b) {
                    if (client.c) return null
                }

                val accountName: String? = null
                val skuIntent = if (!TextUtils.isEmpty(accountName)) {
                    Bundle().apply {
                        putString("accountName", accountName)
                    }
                } else null

                // Starting at 3 makes a failure before any reply still take the error path at the
                // end.
                var responseCode = 3
                var resultCode: Int
                var debugMessage: String?
                try {
                    val packageName = client.e.e.packageName
                    responseCode = 3

                    // probe the highest API level that supports subscriptions
                    var billingVersion = 22
                    // Counts down from 22 to the first level whose reply is 0; if replies are 0
                    // only from 17 down, the loop stops at 17, and if none down to 3 answers 0,
                    // billingVersion ends as 0.
                    while (true) {
                        if (billingVersion < 3) {
                            billingVersion = 0
                            break
                        }
                        responseCode = if (skuIntent == null) {
                            val service = client.e.g as c3_2
                            val reply = service.f(
                                1,
                                service.b().apply {
                                    writeInt(billingVersion)
                                    writeString(packageName)
                                    writeString("subs")
                                }
                            )
                            // The first int of the reply parcel is the response code, and the
                            // parcel is recycled once read.
                            val code = reply.readInt()
                            reply.recycle()
                            code
                        } else {
                            (client.e.g as c3_2).a(billingVersion, skuIntent, packageName, "subs")
                        }

                        if (responseCode == 0) {
                            s_2.d("BillingClient", "highestLevelSupportedForSubs: $billingVersion")
                            break
                        }
                        billingVersion--
                    }

                    // i records whether any subscription level answered 0; resultCode becomes 9 if
                    // none did, otherwise 1.
                    client.e.i = billingVersion >= 3
                    resultCode = if (billingVersion < 3) {
                        s_2.d("BillingClient", "In-app billing API does not support subscription on this device.")
                        9
                    } else {
                        1
                    }

                    // probe the highest API level that supports in-app products
                    var inAppVersion = 22
                    // Unlike the loop above, this one leaves j unchanged when no level from 22
                    // down to 3 answers 0.
                    while (inAppVersion >= 3) {
                        responseCode = if (skuIntent == null) {
                            val service = client.e.g as c3_2
                            val reply = service.f(
                                1,
                                service.b().apply {
                                    writeInt(inAppVersion)
                                    writeString(packageName)
                                    writeString("inapp")
                                }
                            )
                            val code = reply.readInt()
                            reply.recycle()
                            code
                        } else {
                            (client.e.g as c3_2).a(inAppVersion, skuIntent, packageName, "inapp")
                        }

                        if (responseCode == 0) {
                            client.e.j = inAppVersion
                            s_2.d("BillingClient", "mHighestLevelSupportedForInApp: $inAppVersion")
                            break
                        }
                        inAppVersion--
                    }

                    // Each flag compares j against a threshold; for example j = 17 sets p, o, n,
                    // m, l and k and leaves q, r and s false.
                    client.e.apply {
                        s = j >= 21
                        r = j >= 20
                        q = j >= 19
                        p = j >= 17
                        o = j >= 16
                        n = j >= 15
                        m = j >= 14
                        l = j >= 9
                        k = j >= 6
                    }

                    // An in-app level below 3 overrides resultCode with 36.
                    if (client.e.j < 3) {
                        Log.isLoggable("BillingClient", 5)
                        resultCode = 36
                    }

                    // responseCode now holds the last in-app reply, so the in-app probe alone
                    // decides success; the subscription result only affects resultCode.
                    if (responseCode == 0) {
                        client.e.apply {
                            a = 2
                            if (d != null) d.b(s)
                        }
                    } else {
                        client.e.apply {
                            a = 0
                            g = null
                        }
                    }
                    debugMessage = null
                } catch (th: Exception) {
                    Log.isLoggable("BillingClient", 5)

                    // Binder and permission failures get fixed codes; any other exception gets 42,
                    // which is the only code that keeps a message.
                    resultCode = when (th) {
                        is DeadObjectException -> 101
                        is RemoteException -> 100
                        is SecurityException -> 102
                        else -> 42
                    }

                    debugMessage = if (resultCode == 42) {
                        val str = th.message
                        val message = androidx.compose.foundation.a_2.r(th.javaClass.simpleName, ": ", str ?: "")
                        // The message is built as the exception's simple class name, a colon and
                        // its message, and anything beyond 70 characters is cut off.
                        if (message.length > 70) message.substring(0, 70) else message
                    } else null

                    // A thrown exception resets a and g the same way as a non-zero reply.
                    client.e.apply {
                        a = 0
                        g = null
                    }
                }

                // The outcome is reported twice: to client.e through h or g, and to client.a with
                // a0_2.i_2 on success or a0_2.a on failure.
                if (responseCode == 0) {
                    client.e.h(y_2.c(6))
                    client.a(a0_2.i_2)
                } else {
                    val error = a0_2.a
                    client.e.g(y_2.b(resultCode, 6, error, debugMessage))
                    client.a(error)
                }
                null
            }
            // Returns false only when the native report directory is missing and cannot be
            // created.
            2 -> NativeInterface.getNativeReportPath().let { if (!it.exists() && !it.mkdirs()) false else true }
            3 -> { (value as RootDetector).c() }
            4 -> {
                // The latch in d_2 is counted down in finally, so a waiting thread is released
                // even if the call throws, leaving c_2 unchanged.
                try {
                    (value as g3_2).c_2 = b0_2.c.call()
                } finally {
                    ((value as g3_2).d_2 as CountDownLatch?)?.countDown()
                }
                null
            }
            5 -> {
                n4_2((value as EventLogger).logData)
            }
            6 -> {
                (value as DatabaseHolder).apply {
                    // These checks matter only for their side effects and exceptions, because the
                    // branch always throws afterwards and never returns a value.
                    owner.prepare()
                    val updater = owner.updater
                    AppIdentityManager.checkInitialized(updater)
                    updater.assertState()
                }

                throw IllegalStateException("Unexpected call on client side")
            }
            // Returns value itself, the same as apply.
            7 -> value
            else -> (value as WeakReference<View>?)!!.get()
                ?.takeIf { it.width != 0 && it.height != 0 }
                ?.run {
                    // Runs only for a live view with non-zero width and height; any type outside 0
                    // to 7 also lands in this branch and must hold a WeakReference to a View.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    draw(Canvas(bitmap))

                    val stream = ByteArrayOutputStream()
                    // Quality 10 on the 0 to 100 scale keeps the string short at the cost of
                    // detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)

                    // Flag 2 is Base64.NO_WRAP, so the string contains no line breaks.
                    Base64.encodeToString(stream.toByteArray(), 2)
                } ?: ""
        }
    }

}
