package app.media

import a6.CloseCommentsDialogListener
import app.parcel.ActiveMealPlanCreator
import androidx.core.content.FileProvider
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewAnimationUtils
import bf.Flowable
import bf.ObserverWrapper
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.h_2
import com.google.android.gms.common.api.i
import com.google.android.gms.internal.location.j_2
import com.google.common.base.Function
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.c0_2
import com.google.common.util.concurrent.e0_2
import com.google.common.util.concurrent.q_2
import com.google.common.util.concurrent.s_2
import gf.Consumer2
import h1.ComponentBuilder
import hf.TerminalEvents
import io.reactivex.internal.operators.observable.y5_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import if_.NavigationHolder
import n1.ClientConfig
import app.util6.AppUtils
import p8.CommunityHost
import p8.FragmentCompanion2
import p8.RevealEvaluators
import p8.RevealProperties
import app.analytics2.PurchaseParams
import y6.ClientHolder
import e1.HeaderParser
import e8.SignInArgs
import f8.SignInClientFactory
import p6.ScanArgs
import t7.ScanClientFactory
import app.glue.SignInApiClient

/**
 * type selects the client that buildClient constructs. args and both listeners must be of the
 * classes cast for that type, or ClassCastException is thrown.
 */
class MediaUtils(
    val type: Int,
) {
    fun buildClient(
        context: Context,
        looper: Looper,
        options: CloseCommentsDialogListener,
        args: Any,
        connectionFailed: h_2,
        connectionCallbacks: i,
    ): com.google.android.gms.common.api.c =
        when (type) {
            0 ->
                DecorationLambdas(
                    context,
                    looper,
                    options,
                    args as ActiveMealPlanCreator,
                    connectionFailed as ClientHolder,
                    connectionCallbacks,
                )

            1 -> {
                val e8Args = args as SignInArgs
                val token = options.sessionId as Int?
                val apiOptions =
                    Bundle().apply {
                        putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null)
                        // The session id is added only when present. The other sign-in keys are
                        // fixed values.
                        if (token != null) {
                            putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", token)
                        }
                        putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                        putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                        putString("com.google.android.gms.signin.internal.serverClientId", null)
                        putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                        putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                        putString("com.google.android.gms.signin.internal.hostedDomain", null)
                        putString("com.google.android.gms.signin.internal.logSessionId", null)
                        putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
                    }
                SignInClientFactory(context, looper, options, apiOptions, connectionFailed, connectionCallbacks)
            }

            // Type 2 always throws.
            2 -> throw ClassCastException()
            3 -> {
                val scanArgs = args as ScanArgs
                ScanClientFactory(
                    context,
                    looper,
                    options,
                    scanArgs,
                    connectionFailed as ClientHolder,
                    connectionCallbacks as ClientHolder,
                )
            }

            4 -> {
                val gsoOptions = args as GoogleSignInOptions
                SignInApiClient(
                    context,
                    looper,
                    options,
                    gsoOptions,
                    connectionFailed as ClientHolder,
                    connectionCallbacks as ClientHolder,
                )
            }

            5 -> {
                // args is cast only to check its type and is not passed on.
                args as com.google.android.gms.common.api.a_2
                j_2(
                    context,
                    looper,
                    connectionFailed as ClientHolder,
                    connectionCallbacks as ClientHolder,
                    options,
                )
            }

            else -> {
                // The cast runs before the throw, so a listener of the wrong type gives
                // ClassCastException instead.
                connectionFailed as ClientHolder
                throw UnsupportedOperationException("buildClient must be implemented")
            }
        }

    companion object {
        fun getOrientation(
            parsers: ArrayList<HeaderParser>,
            `is`: InputStream?,
            byteArrayPool: ComponentBuilder,
        ): Int =
            if (`is` == null) {
                -1
            } else {
                // A stream without mark support is wrapped first, because reset is needed between
                // parsers.
                val buffered: InputStream =
                    if (`is`.markSupported()) {
                        `is`
                    } else {
                        ClientConfig(`is`, byteArrayPool)
                    }
                // Every parser reads from the same start point. Under InputStream rules, reset may
                // fail once a parser reads past 5 * 1024 * 1024 = 5,242,880 bytes.
                buffered.mark(5 * 1024 * 1024)
                var result = -1
                val parserCount = parsers.size
                for (index in 0 until parserCount) {
                    val parser = parsers[index]
                    try {
                        val o = parser.readOrientation(buffered, byteArrayPool)
                        // The first parser that reports a value other than -1 wins. -1 is returned
                        // for null input or when every parser gives -1.
                        if (o != -1) {
                            result = o
                            break
                        }
                    } finally {
                        // reset runs in finally, so the stream is rewound even when a parser
                        // throws. The exception still propagates and stops the loop.
                        buffered.reset()
                    }
                }
                result
            }

        fun getImageType(
            parsers: ArrayList<HeaderParser>,
            `is`: InputStream?,
            byteArrayPool: ComponentBuilder,
        ): ImageType {
            if (`is` == null) {
                return ImageType.UNKNOWN
            }
            val buffered: InputStream =
                if (`is`.markSupported()) {
                    `is`
                } else {
                    ClientConfig(`is`, byteArrayPool)
                }
            buffered.mark(5 * 1024 * 1024)
            val parserCount = parsers.size
            for (index in 0 until parserCount) {
                val parser = parsers[index]
                val type: ImageType
                try {
                    type = parser.readImageType(buffered)
                } finally {
                    buffered.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        fun getImageTypeFromBuffer(
            parsers: ArrayList<HeaderParser>,
            byteBuffer: ByteBuffer?,
        ): ImageType {
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }
            val parserCount = parsers.size
            for (index in 0 until parserCount) {
                val parser = parsers[index]
                val type: ImageType
                try {
                    type = parser.readImageTypeFromBuffer(byteBuffer)
                } finally {
                    // The position goes back to 0, not to where it was on entry, so each parser
                    // sees the buffer from its start.
                    byteBuffer.position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        fun createRevealAnimator(
            target: FragmentCompanion2,
            x: Float,
            y: Float,
            radius: Float,
        ): AnimatorSet {
            val revealAnimator =
                ObjectAnimator.ofObject<FragmentCompanion2, CommunityHost>(
                    target,
                    RevealProperties.CIRCULAR_REVEAL,
                    RevealEvaluators.POINT_EVALUATOR,
                    CommunityHost(x, y, radius),
                )
            // revealInfo is read after the first animator is built. When it is null, the method
            // throws before the circular reveal is created.
            val revealInfo =
                target.revealInfo
                    ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
            val circularRevealAnimator =
                ViewAnimationUtils.createCircularReveal(
                    target as View,
                    x.toInt(),
                    y.toInt(),
                    revealInfo.radius,
                    radius,
                )
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(revealAnimator, circularRevealAnimator)
            return animatorSet
        }

        fun chainFuture(
            input: c0_2,
            function: Function<*, *>,
            executor: s_2,
        ): q_2 {
            Preconditions.checkNotNull(function)
            val snapshot = q_2()
            snapshot.i = Preconditions.checkNotNull(input)
            snapshot.j = Preconditions.checkNotNull(function)
            Preconditions.checkNotNull(executor)
            Preconditions.checkNotNull(snapshot)
            input.addListener(
                snapshot,
                if (executor !== s_2.INSTANCE) e0_2(executor, snapshot) else executor,
            )
            return snapshot
        }

        /**
         * Returns false only when source is not Callable, and the caller must then subscribe
         * normally. On true, downstream has already been given a subscription or a terminal event.
         * A null from call() counts as empty and completes downstream.
         */
        fun subscribeScalarMap(
            downstream: ObserverWrapper,
            function: Consumer2,
            source: Flowable,
        ): Boolean {
            if (source is Callable<*>) {
                val value: Any? =
                    try {
                        source.call()
                    } catch (error: Throwable) {
                        // Each failure goes through AppUtils.rethrowFatal before it reaches
                        // downstream as an error.
                        AppUtils.rethrowFatal(error)
                        TerminalEvents.error(
                            error,
                            downstream,
                        )
                        return true
                    }
                if (value == null) {
                    TerminalEvents.complete(downstream)
                    return true
                }
                val r: Flowable =
                    try {
                        val mapped = function.apply(value)
                        NavigationHolder.requireNonNull(
                            mapped,
                            "The mapper returned a null ObservableSource",
                        )
                        mapped as Flowable
                    } catch (error: Throwable) {
                        AppUtils.rethrowFatal(error)
                        TerminalEvents.error(
                            error,
                            downstream,
                        )
                        return true
                    }
                // A mapped source that is itself Callable is evaluated now and its value is
                // emitted through y5_2. Any other source is subscribed to directly.
                if (r is Callable<*>) {
                    val result: Any? =
                        try {
                            r.call()
                        } catch (e: Throwable) {
                            AppUtils.rethrowFatal(e)
                            TerminalEvents.error(
                                e,
                                downstream,
                            )
                            return true
                        }
                    if (result == null) {
                        TerminalEvents.complete(downstream)
                        return true
                    }
                    val scalar = y5_2(downstream, result)
                    // onSubscribe comes before run, so downstream has its subscription before any
                    // value arrives.
                    downstream.onSubscribe(scalar)
                    scalar.run()
                } else {
                    r.subscribe(downstream)
                }
                return true
            }
            return false
        }
    }
}
