package app.codeless

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.callbacks2.TransitionConfiguration
import binding.TextChangeObservable
import calendar.ParentSizeDecider
import calendar.SizeMode
import com.android.billingclient.api.v_2
import com.bugsnag.android.internal.m_2
import com.evdanor.itb.common.R
import com.evdanor.itb.common.base.CoreFragment
import com.facebook.AccessToken
import com.facebook.internal.o1
import com.facebook.login.y_2
import com.facebook.u_2
import com.google.android.gms.internal.play_billing.v0_2
import encoding.Decoder
import logging.Logger
import modules.SerializersModuleImpl
import java.io.IOException
import java.util.Date
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.hypot
import kotlinx.serialization.internal.i1_2
import okhttp3.b0_2
import okhttp3.d1_2
import okhttp3.internal.immutableListOf
import okhttp3.l_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Pieces of AppUtils moved aside, out of the build, until their library references are mended;
 * they join AppUtils.kt again then.
 */
object AppUtils {
    fun createLayoutParams(
        sizeDecider: ParentSizeDecider,
        sizeMode: SizeMode,
    ): LinearLayout.LayoutParams {
        val width =
            if (sizeDecider.parentDecidesWidth) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT

        return when (sizeMode) {
            SizeMode.FollowDaySize -> {
                LinearLayout.LayoutParams(
                    width,
                    if (sizeDecider.parentDecidesHeight) 0 else LinearLayout.LayoutParams.WRAP_CONTENT,
                    if (sizeDecider.parentDecidesHeight) 1f else 0f
                )
            }

            SizeMode.Fill -> {
                LinearLayout.LayoutParams(width, 0, 1f)
            }
        }
    }

    fun createExecutor(
        threadNamePrefix: String,
        type: m_2,
        immediateFirstRun: Boolean
    ): ThreadPoolExecutor {
        val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue(128)
        val threadFactory = v_2(threadNamePrefix, type, 1)
        // At most one thread runs and at most 128 tasks queue; beyond that, execute throws
        // RejectedExecutionException. With core size 0 the thread exits after 30 s idle. With 1 it
        // stays.
        return ThreadPoolExecutor(
            if (immediateFirstRun) 1 else 0, 1, 30L, TimeUnit.SECONDS, workQueue, threadFactory
        )
    }

    @Throws(JSONException::class, u_2::class)
    fun accessTokenFromJson(jsonObject: JSONObject): AccessToken {
        val version = jsonObject.getInt("version")
        // Versions 1 and below are read. Missing required keys throw JSONException, and an unknown
        // source name throws IllegalArgumentException.
        if (version > 1) {
            throw u_2(
                "Unknown AccessToken serialization format."
            )
        }
        val token = jsonObject.getString("token")
        val expiresMilliseconds = jsonObject.getLong("expires_at")
        val permissionsArray = jsonObject.getJSONArray("permissions")
        val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
        // Older records may lack this key, so an absent array becomes an empty list.
        val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
        val lastRefreshMilliseconds = jsonObject.getLong("last_refresh")
        val source = com.facebook.i.valueOf(jsonObject.getString("source"))
        val applicationId = jsonObject.getString("application_id")
        val userId = jsonObject.getString("user_id")
        val dataAccessExpirationTime =
            jsonObject.optLong("data_access_expiration_time", 0)
        val graphDomain: String? = jsonObject.optString("graph_domain", null)
        val obj = AccessToken.m
        return AccessToken(
            token,
            applicationId,
            userId,
            o1.I(permissionsArray),
            o1.I(declinedPermissionsArray),
            expiredPermissionsArray?.let { o1.I(it) } ?: ArrayList(),
            source!!,
            Date(expiresMilliseconds),
            Date(lastRefreshMilliseconds),
            Date(dataAccessExpirationTime),
            graphDomain
        )
    }

    fun kotlinx.serialization.f_2.findPolymorphicDecoderSerializer(
        decoder: Decoder,
        klassName: String?
    ): kotlinx.serialization.a_2<out Any> {
        val module = decoder.serializersModule as SerializersModuleImpl
        // Lookup order is the named serializer for klassName, then the default deserializer, then
        // i1_2.i. The cast fails for modules of any other type.
        return ((module.namedSerializers[this.a] as Map<*, *>?)?.get(klassName) as kotlinx.serialization.b_2<out Any>?)
            ?: (module.defaultDeserializers[this.a] as? (String?) -> kotlinx.serialization.a_2<out Any>?)?.invoke(klassName)
            ?: i1_2.i(
                klassName,
                this.a
            )
    }

    @Throws(IOException::class)
    fun handshakeFromSession(session: SSLSession): b0_2 {
        val cipherSuiteString = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
        // Null cipher suites mean no real handshake took place, so they are refused.
        val cipherSuite = if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString || "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString) {
            throw IOException("cipherSuite == $cipherSuiteString")
        } else {
            l_2.b.l(cipherSuiteString)
        }

        val tlsVersionString = session.protocol ?: throw IllegalStateException("tlsVersion == null")
        if ("NONE" == tlsVersionString) {
            throw IOException("tlsVersion == NONE")
        } else {
            val tlsVersion = d1_2.a(tlsVersionString)
            // An unverified peer yields an empty list rather than an error. The list is captured
            // once, so the lambda never queries the session again.
            val maybePeerCertificates = try {
                session.peerCertificates?.let { immutableListOf(*it) } ?: emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }

            return b0_2(
                tlsVersion,
                cipherSuite,
                session.localCertificates?.let { immutableListOf(*it) } ?: emptyList()
            ) { maybePeerCertificates }
        }
    }

    val currentAccessToken: AccessToken? get() = com.facebook.g_2.g.k().a

    val isCurrentTokenValid: Boolean
        get() {
            val accessToken = com.facebook.g_2.g.k().a
            // A token whose time is equal to the current time still counts as valid.
            return accessToken != null && !Date().after(accessToken.b)
        }

    /** Create an instance of `TextChangeObservable` for a `view`. */
    fun createTextViewHelper(view: TextView?): TextChangeObservable {
        if (view == null) {
            throw NullPointerException("view == null")
        }
        return TextChangeObservable(view, 1)
    }

    @Throws(v0_2::class)
    fun decodeUtf8FourBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte, tmpChars: CharArray, pos: Int) {
        // The sum-and-shift test rejects overlong forms and code points above U+10FFFF. The other
        // tests require b2..b4 to be continuation bytes.
        if (isNotContinuationByte(b2) || (b2 + 112 + (b1.toInt() shl 28)) shr 30 != 0 || isNotContinuationByte(b3) || isNotContinuationByte(
                b4
            )
        ) {
            throw v0_2.zzc()
        } else {
            // Each continuation byte adds 6 bits and the lead byte adds its low 3, giving 21 bits.
            val codePoint = ((b1.toInt() and 7) shl 18) or ((b2.toInt() and 63) shl 12) or ((b3.toInt() and 63) shl 6) or (b4.toInt() and 63)
            // split the code point into a high and a low surrogate
            tmpChars[pos] = (55232 + (codePoint ushr 10)).toChar()
            tmpChars[pos + 1] = (56320 + (codePoint and 1023)).toChar()
        }
    }

    @Throws(v0_2::class)
    fun decodeUtf8ThreeBytes(b: Byte, b2: Byte, b3: Byte, tmpChars: CharArray, pos: Int) {
        // A 0xE0 (-32) lead needs b2 >= 0xA0, or the form is overlong. A 0xED (-19) lead needs b2
        // < 0xA0, or it encodes a surrogate U+D800..U+DFFF.
        if (isNotContinuationByte(b2) || b.toInt() == -32 && b2 < -96 || (b.toInt() == -19 && b2 >= -96) || isNotContinuationByte(
                b3
            )
        ) {
            throw v0_2.zzc()
        } else {
            tmpChars[pos] = (((b.toInt() and 15) shl 12) or ((b2.toInt() and 63) shl 6) or (b3.toInt() and 63)).toChar()
        }
    }

    @Throws(v0_2::class)
    fun decodeUtf8TwoBytes(b1: Byte, b2: Byte, tmpChars: CharArray, pos: Int) {
        // Leads below 0xC2 (-62) are rejected. This covers 0xC0/0xC1, which would encode values
        // under 0x80, and any continuation byte in lead position.
        if (b1 < -62 || isNotContinuationByte(b2)) {
            throw v0_2.zzc()
        } else {
            tmpChars[pos] = (((b1.toInt() and 31) shl 6) or (b2.toInt() and 63)).toChar()
        }
    }

}
