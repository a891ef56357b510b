/*
 * Gathers stateless helpers used across the app: picking a progress-range label, turning stored
 * weights and heights into display strings in the user's unit, moving a date back to a week start,
 * joining byte chunks, emptying an okio directory, checking RSA signatures, validating index
 * ranges with Guava-style messages, and reading a deep-link auth result. The object keeps no
 * mutable state, so its methods can be called in any order and from any thread. The weight helpers
 * take pounds as input and convert from there. The stones output goes through
 * splitStonesAndPounds, and the feet-and-inches output goes through cmToFeetAndInches.
 */
package app.util

import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.facebook.FacebookSdk
import com.google.common.base.Strings
import app.analytics2.AnalyticsTracker2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import okio.FileSystem
import okio.Path
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AppUtils {
    @JvmStatic
    fun getProgressLabelRes(range: Int): Int {
        // Range codes 0 to 3 map to week, month, quarter and year. Any other value, negative ones
        // included, gives the all-time label.
        return when (range) {
            0 -> R.string.progress_week
            1 -> R.string.progress_month
            2 -> R.string.progress_quarter
            3 -> R.string.progress_year
            else -> R.string.progress_all
        }
    }

    const val DEFAULT_VALUE = 0

    /**
     * A value read through app.util2.ReadOnlyMap: a nested map comes back read-only as well, a list unmodifiable, any
     * other value as it is.
     */
    @JvmStatic
    fun wrapValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> @Suppress("UNCHECKED_CAST") app.util2.ReadOnlyMap(value as Map<String, Any?>)
        is List<*> -> java.util.Collections.unmodifiableList(value)
        else -> value
    }

    @JvmStatic
    fun joinChunks(chunks: java.util.ArrayDeque<ByteArray>, limit: Int): ByteArray {
        // An empty deque gives an empty array whatever limit is. Otherwise chunks are removed from
        // the head, so the caller's deque is consumed.
        if (chunks.isEmpty()) return ByteArray(0)
        val result = chunks.remove()
        // When the first chunk is exactly limit long, it is returned without a copy.
        if (result.size == limit) return result

        var remaining = limit - result.size
        // copyOf pads with zeros up to limit. A first chunk longer than limit is cut to limit,
        // which makes remaining negative, so the loop is skipped.
        val r = result.copyOf(limit)
        while (remaining > 0) {
            // remove throws NoSuchElementException if the deque runs out before limit bytes are
            // gathered.
            val chunk = chunks.remove()
            // Only what is still missing is taken, and the rest of that chunk is dropped. Example:
            // with limit 6, a 3-byte first chunk and then a 5-byte chunk, c is 3, the bytes are
            // copied at offset 3, and remaining reaches 0.
            val c = kotlin.math.min(remaining, chunk.size)
            System.arraycopy(chunk, 0, r, limit - remaining, c)
            remaining -= c
        }
        return r
    }

    @JvmStatic
    fun formatHeight(cm: Double, heightUnit: HeightUnit?): String {
        // The value is printed unchanged for INCHES and multiplied by 2.54 for the other two
        // units. Decimal output uses Locale.ENGLISH so the mark is a dot. A null or unlisted unit
        // gives an empty string.
        return when (heightUnit) {
            HeightUnit.INCHES -> String.format(Locale.ENGLISH, "%.1f inches", cm)
            HeightUnit.CENTIMETERS -> String.format(Locale.ENGLISH, "%.1f cm", cm * 2.54)
            HeightUnit.FEET_AND_INCHES -> {
                val cms = cm * 2.54
                val feetAndInches: DoubleArray = cmToFeetAndInches(cms)
                // Both parts are whole numbers, because cmToFeetAndInches has already rounded away
                // any fraction.
                String.format(Locale.getDefault(), "%d ft %d in", feetAndInches[0].toInt(), feetAndInches[1].toInt())
            }
            else -> ""
        }
    }

    @JvmStatic
    fun cmToFeetAndInches(cm: Double): DoubleArray {
        // Feet and the leftover both come from the rounded total. For example, 180 cm
        // is 70.87 in, giving 5 ft and 71 % 12 = 11 in.
        val inch: Double = cm / 2.54
        // Math.round rounds halves up, so 182.88 cm, which is 72 in, gives 6 ft 0 in rather than 5
        // ft 12 in.
        val feet = (Math.round(inch).toInt() / 12)
        val remainInch = (Math.round(inch).toInt() % 12)
        return doubleArrayOf(feet.toDouble(), remainInch.toDouble())
    }

    @JvmStatic
    fun formatWeightWithUnit(lbs: Double, weightUnit: WeightUnit?): String {
        // The input is taken as pounds. Kilograms divide by 2.20462, and stones split into whole
        // stones plus pounds. A null or unlisted unit gives an empty string.
        return when (weightUnit) {
            WeightUnit.POUNDS -> String.format(Locale.ENGLISH, "%.1f lbs", lbs)
            WeightUnit.KILOGRAMS -> String.format(Locale.ENGLISH, "%.1f kg", lbs / 2.20462)
            WeightUnit.STONES -> {
                val stonesAndPounds: DoubleArray = splitStonesAndPounds(lbs)
                String.format(Locale.getDefault(), "%d st %d lbs", stonesAndPounds[0].toInt(), stonesAndPounds[1].toInt())
            }
            else -> ""
        }
    }

    @JvmStatic
    fun formatWeight(weight: Double, weightUnit: WeightUnit?): String {
        // Only KILOGRAMS converts. Pounds, stones and null print the pound value as is. Example:
        // 154.0 with KILOGRAMS gives "69.9".
        val converted = if (weightUnit == WeightUnit.KILOGRAMS) weight / 2.20462 else weight
        return String.format(Locale.US, "%.1f", converted)
    }

    @JvmStatic
    fun toPounds(weight: Double, weightUnit: WeightUnit): Double {
        // This runs opposite to the formatters, turning an entered value into pounds. STONES
        // multiplies by 14 only, so it expects whole stones. An unlisted unit gives 0.0.
        return when (weightUnit) {
            WeightUnit.POUNDS -> weight
            WeightUnit.KILOGRAMS -> weight * 2.20462
            WeightUnit.STONES -> weight * 14.0
            else -> 0.0
        }
    }

    @JvmStatic
    fun formatWeightValue(weight: Double, weightUnit: WeightUnit?): String {
        // Same conversions as formatWeightWithUnit, but pounds and kilograms get no unit suffix,
        // while stones still carry "st".
        return when (weightUnit) {
            WeightUnit.POUNDS -> String.format(Locale.ENGLISH, "%.1f", weight)
            WeightUnit.KILOGRAMS -> String.format(Locale.ENGLISH, "%.1f", weight / 2.20462)
            WeightUnit.STONES -> {
                val stonesAndPounds: DoubleArray = splitStonesAndPounds(weight)
                String.format(Locale.getDefault(), "%d st %d", stonesAndPounds[0].toInt(), stonesAndPounds[1].toInt())
            }
            else -> ""
        }
    }

    @JvmStatic
    fun splitStonesAndPounds(lbs: Double): DoubleArray {
        // Stones are the quotient truncated toward zero. The leftover is the whole pounds mod 14,
        // so fractions of a pound are dropped. Example: 160.7 lbs gives 11 st and 160 % 14 = 6
        // lbs. Kotlin's % keeps the dividend's sign, so -20 gives -1 st and -6 lbs.
        val stone = (lbs / 14).toInt()
        val remainPounds = (lbs.toInt() % 14)
        return doubleArrayOf(stone.toDouble(), remainPounds.toDouble())
    }

    @JvmStatic
    fun formatWeightDelta(delta: Double, weightUnit: WeightUnit?): String {
        // Zero and negative deltas rely on the minus that the format prints itself, so zero shows
        // as "0.0 lbs". Positive deltas get an explicit plus. In STONES, a delta of -20 splits
        // into -1 and -6, printed as "-1 st -6 lbs".
        if (delta <= 0.0) {
            if (weightUnit == WeightUnit.POUNDS) return String.format(Locale.ENGLISH, "%.1f lbs", delta)
            if (weightUnit == WeightUnit.KILOGRAMS) return String.format(Locale.ENGLISH, "%.1f kg", delta / 2.20462)
            if (weightUnit == WeightUnit.STONES) {
                val stonesAndPounds: DoubleArray = splitStonesAndPounds(delta)
                return String.format(Locale.getDefault(), "%d st %d lbs", stonesAndPounds[0].toInt(), stonesAndPounds[1].toInt())
            }
        } else {
            if (weightUnit == WeightUnit.POUNDS) return String.format(Locale.ENGLISH, "+%.1f lbs", delta)
            if (weightUnit == WeightUnit.KILOGRAMS) return String.format(Locale.ENGLISH, "+%.1f kg", delta / 2.20462)
            if (weightUnit == WeightUnit.STONES) {
                val stonesAndPounds: DoubleArray = splitStonesAndPounds(delta)
                return String.format(Locale.getDefault(), "+%d st %d lbs", stonesAndPounds[0].toInt(), stonesAndPounds[1].toInt())
            }
        }
        // Reached for a null unit or any unit not handled above.
        return ""
    }

    @JvmStatic
    fun adjustToWeekday(dateTime: org.joda.time.DateTime?, weekStartDay: WeekStartDay): org.joda.time.DateTime {
        // The !! throws NullPointerException for a null date. Joda numbers Monday 1 to Sunday 7,
        // so SUNDAY is forced to 7. The result moves back to the latest matching day, keeping the
        // time of day. Example: a Wednesday (3) with a SUNDAY start does not satisfy current >= 7,
        // so it shifts by 7 - 3 - 7 = -3 days. A Sunday shifts by 0.
        val current = dateTime!!.dayOfWeek
        val day = weekStartDay.dayValue()
        var weekDay = day
        if (weekStartDay == WeekStartDay.SUNDAY) weekDay = 7
        return if (current >= weekDay) dateTime.plusDays(weekDay - current) else dateTime.plusDays(weekDay - current - 7)
    }

    @JvmStatic
    fun getBasicAuthHeader(): String {
        // The id and secret are joined by a colon and turned into bytes with the platform default
        // charset. NO_WRAP keeps any line break out of the header value.
        val credentials = String.format("%s:%s", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
        val auth = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        return auth
    }

    @JvmStatic
    @Throws(IOException::class)
    fun deleteRecursively(fileSystem: okio.FileSystem, path: okio.Path) {
        var children: Collection<okio.Path>
        try {
            // A path that does not exist is treated as already gone. Only the children are
            // deleted; path itself stays in place.
            children = fileSystem.list(path)
        } catch (e: java.io.FileNotFoundException) {
            return
        }

        var firstException: IOException? = null
        for (child in children) {
            try {
                // Subdirectories are emptied first, because okio will not delete a directory that
                // still has entries.
                if (fileSystem.metadata(child).isDirectory) {
                    deleteRecursively(fileSystem, child)
                }
                fileSystem.delete(child)
            } catch (e: IOException) {
                // One failing child does not stop the rest. The first IOException is kept and
                // rethrown after every child has been tried, and later ones are dropped.
                if (firstException == null) {
                    firstException = e
                }
            }

        }

        if (firstException != null) {
            throw firstException
        }
    }


    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyPEM: String): PublicKey {
        var publicKeyPEM = publicKeyPEM
        // Removes the PEM header, footer and newlines, leaving the Base64 of an X.509
        // SubjectPublicKeyInfo. Only RSA keys are accepted by the factory below.
        publicKeyPEM = publicKeyPEM.replace("\n", "").replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "")
        val encoded = Base64.decode(publicKeyPEM, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(encoded)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    @JvmStatic
    fun verifySignature(publicKey: PublicKey, message: String, signature: String): Boolean {
        // Message bytes use the platform default charset, and the signature is URL-safe Base64.
        // Any exception, from bad Base64 to a wrong key type, returns false just as a mismatch
        // does.
        return try {
            val sig = Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            sig.update(message.toByteArray())
            sig.verify(Base64.decode(signature, Base64.URL_SAFE))
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun checkIndex(index: Int, length: Int) {
        // The valid range is 0 until length. A negative index is reported first. A negative length
        // is raised as IllegalArgumentException, but only for a non-negative index. Example:
        // checkIndex(5, 5) reports "index (5) must be less than size (5)".
        if (index < 0 || index >= length) {
            var message: String

            if (index < 0) {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            } else {
                if (length < 0) {run {
                    val sb = StringBuilder(26)
                    sb.append("negative size: ")
                    sb.append(length)
                    throw IllegalArgumentException(sb.toString())
                }}
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, length)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    @JvmStatic
    fun checkFromToIndex(start: Int, end: Int, length: Int) {
        // Accepts 0 <= start <= end <= length, so an empty range with start == end passes, and so
        // does end == length. The message names the first bad bound: start, then end, then their
        // order. Example: start 4, end 2, length 10 reports "end index (2) must not be less than
        // start index (4)".
        if (start < 0 || end < start || end > length) {
            throw IndexOutOfBoundsException(if (start < 0 || start > length) {
                badSizeMessage(start, length, "start index")
            } else if (end < 0 || end > length) {
                badSizeMessage(end, length, "end index")
            } else {
                Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
            })
        }
    }

    @JvmStatic
    fun badSizeMessage(size: Int, length: Int, desc: String): String {
        // A negative size is reported before length is checked. A negative length throws
        // IllegalArgumentException instead of returning a message.
        if (size < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, size)
        }
        if (length < 0) {
            run {
                val sb = StringBuilder(26)
                sb.append("negative size: ")
                sb.append(length)
                throw IllegalArgumentException(sb.toString())
            }
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, size, length)
    }

    @JvmStatic
    fun throwGlideModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        // The Nothing return type lets Kotlin callers use this call where a value is expected.
        throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }

    @JvmStatic
    fun parseFitbitDeeplink(uri: Uri): io.reactivex.Observable<String> {
        val scheme = uri.scheme
        val host = uri.host
        var path = uri.path
        // One leading slash is dropped so the path compares as "fitbit". The scheme, host and path
        // checks ignore case.
        if (path != null && path.startsWith("/")) {
            path = path.substring(1)
        }
        val isFromFitbit = "itrackbites".equals(scheme, true) && "auth".equals(host, true) && "fitbit".equals(path, true)
        if (!isFromFitbit) {
            // Non-matching links emit this text rather than an error, so callers must tell it
            // apart from a real code by its text.
            return io.reactivex.Observable.just("Not from fitbit")
        }
        val code = uri.getQueryParameter("code")

        if (code != null && code.isNotEmpty()) {
            return io.reactivex.Observable.just(code)
        }
        val error = uri.getQueryParameter("error")

        // Reached only for a matching link that has no code. Since org.json's put drops the key
        // for a null value, a missing error is left out of the event.
        val props = JSONObject()
        try {
            props.put("deeplinkUrl", uri.toString())
            props.put("error", error)
        } catch (ignored: JSONException) {
        }

        AnalyticsTracker2.trackEventWithProps("Fitbit Error", props)

        // This comparison is case-sensitive. Any other error, or none at all, falls back to the
        // "Not from fitbit" text.
        if ("access_denied" == error) {
            return io.reactivex.Observable.error(Throwable(error))
        }
        return io.reactivex.Observable.just("Not from fitbit")
    }
}
