package app.util

import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import androidx.compose.material3.m3_2
import rx.RxObservable
import com.bugsnag.android.ndk.OpaqueValue
import com.bugsnag.android.p1_2
import com.bumptech.glide.c
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.facebook.FacebookSdk
import com.google.firebase.messaging.d
import media.TrackRef
import app.analytics2.AnalyticsTracker2
import reports.ReportType
import reports.RequestItem
import reports.RequestTracker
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
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun joinChunks(chunks: java.util.ArrayDeque<ByteArray>, limit: Int): ByteArray {
        // The chunks are assumed to hold at least limit bytes in total. Otherwise remove() throws
        // NoSuchElementException.
        if (chunks.isEmpty()) return ByteArray(0)
        val result = chunks.remove()
        if (result.size == limit) return result

        var remaining = limit - result.size
        // copyOf pads with zeros, or truncates, to exactly limit bytes. For example, chunks of 128
        // and 512 with limit 300 copy 128 bytes and then 172 bytes from the second chunk.
        val r = result.copyOf(limit)
        while (remaining > 0) {
            val chunk = chunks.remove()
            val c = kotlin.math.min(remaining, chunk.size)
            System.arraycopy(chunk, 0, r, limit - remaining, c)
            remaining -= c
        }
        return r
    }

    @JvmStatic
    fun formatHeight(cm: Double, heightUnit: HeightUnit?): String {
        // The value is treated as inches. INCHES prints it as is, and the other branches multiply
        // by 2.54.
        return when (heightUnit) {
            HeightUnit.INCHES -> String.format(Locale.ENGLISH, "%.1f inches", cm)
            HeightUnit.CENTIMETERS -> String.format(Locale.ENGLISH, "%.1f cm", cm * 2.54)
            HeightUnit.FEET_AND_INCHES -> {
                val cms = cm * 2.54
                val feetAndInches: DoubleArray = cmToFeetAndInches(cms)
                String.format(Locale.getDefault(), "%d ft %d in", feetAndInches[0].toInt(), feetAndInches[1].toInt())
            }
            else -> ""
        }
    }

    @JvmStatic
    fun cmToFeetAndInches(cm: Double): DoubleArray {
        // Feet are truncated, while the leftover comes from the rounded total. For example, 180 cm
        // is 70.87 in, giving 5 ft and 71 % 12 = 11 in.
        val inch: Double = cm / 2.54
        val feet = (inch / 12).toInt()
        val remainInch = (Math.round(inch).toInt() % 12)
        return doubleArrayOf(feet.toDouble(), remainInch.toDouble())
    }

    @JvmStatic
    fun formatWeightWithUnit(lbs: Double, weightUnit: WeightUnit?): String {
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

    /**
     * Only KILOGRAMS is converted. Every other unit, STONES included, prints the pound value to
     * one decimal.
     */
    @JvmStatic
    fun formatWeight(weight: Double, weightUnit: WeightUnit?): String {
        val converted = if (weightUnit == WeightUnit.KILOGRAMS) weight / 2.20462 else weight
        return String.format(Locale.US, "%.1f", converted)
    }

    @JvmStatic
    fun toPounds(weight: Double, weightUnit: WeightUnit): Double {
        // Units other than these three convert to 0.0.
        return when (weightUnit) {
            WeightUnit.POUNDS -> weight
            WeightUnit.KILOGRAMS -> weight * 2.20462
            WeightUnit.STONES -> weight * 14.0
            else -> 0.0
        }
    }

    @JvmStatic
    fun formatWeightValue(weight: Double, weightUnit: WeightUnit?): String {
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
        // Both parts truncate toward zero. For example, 150 lbs gives 10 st 10 lbs, and -20 gives
        // -1 st -6 lbs.
        val stone = (lbs / 14).toInt()
        val remainPounds = (lbs.toInt() % 14)
        return doubleArrayOf(stone.toDouble(), remainPounds.toDouble())
    }

    @JvmStatic
    fun formatWeightDelta(delta: Double, weightUnit: WeightUnit?): String {
        // Zero and negative deltas get no '+'. Negative values carry their own minus sign from the
        // format.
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
        return ""
    }

    @JvmStatic
    fun getProgressLabelRes(range: Int): Int {
        // Ranges 0 to 3 map to week, month, quarter and year. Every other value falls back to all.
        return when (range) {
            0 -> R.string.progress_week
            1 -> R.string.progress_month
            2 -> R.string.progress_quarter
            3 -> R.string.progress_year
            else -> R.string.progress_all
        }
    }

    @JvmStatic
    fun adjustToWeekday(dateTime: org.joda.time.DateTime?, weekStartDay: WeekStartDay): org.joda.time.DateTime {
        // Joda numbers days 1 = Monday through 7 = Sunday. A null date throws here.
        val current = dateTime!!.dayOfWeek
        val day = weekStartDay.dayValue()
        var weekDay = day
        if (weekStartDay == WeekStartDay.SUNDAY) weekDay = 7
        // This moves back to the most recent week start on or before the date. For example,
        // Tuesday (2) with a Friday start gives 5 - 2 - 7 = -4 days.
        return if (current >= weekDay) dateTime.plusDays(weekDay - current) else dateTime.plusDays(weekDay - current - 7)
    }

    @JvmStatic
    fun getBasicAuthHeader(): String {
        val credentials = String.format("%s:%s", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
        // NO_WRAP keeps the encoded credentials on one line. A line break would corrupt the
        // header.
        val auth = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        return auth
    }

    @JvmStatic
    fun getTrackDurationUs(ref: TrackRef): Long {
        val format = ref.source.extractor.getTrackFormat(ref.trackIndex)
        return if (format.containsKey("durationUs")) {
            val durationUs = format.getLong("durationUs")
            // With a zero start, the result always equals durationUs. The value -1 means the track
            // format has no duration.
            val startTimeUs = 0
            Math.min(durationUs, java.lang.Long.MAX_VALUE) - Math.max(0L, startTimeUs.toLong())
        } else {
            -1
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun deleteRecursively(fileSystem: okio.FileSystem, path: okio.Path) {
        var children: Collection<okio.Path>
        try {
            // A missing directory counts as already deleted. The directory passed in is emptied
            // but not removed itself.
            children = fileSystem.list(path)
        } catch (e: java.io.FileNotFoundException) {
            return
        }

        var firstException: IOException? = null
        // Deletion carries on past failures so as much as possible is removed. Only the first
        // IOException is rethrown.
        for (child in children) {
            try {
                if (fileSystem.metadata(child).isDirectory) {
                    deleteRecursively(fileSystem, child)
                }
                fileSystem.delete(child)
            } catch (e: IOException) {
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
    fun parseFitbitDeeplink(uri: Uri): RxObservable<String> {
        val scheme = uri.scheme
        val host = uri.host
        var path = uri.path
        if (path != null && path.startsWith("/")) {
            path = path.substring(1)
        }
        val isFromFitbit = "itrackbites".equals(scheme, true) && "auth".equals(host, true) && "fitbit".equals(path, true)
        if (!isFromFitbit) {
            // Non-matching links still succeed, with this sentinel string. Callers must compare
            // against it rather than expect an error.
            return RxObservable.just("Not from fitbit")
        }
        val code = uri.getQueryParameter("code")

        if (code != null && code.isNotEmpty()) {
            return RxObservable.just(code)
        }
        val error = uri.getQueryParameter("error")

        val props = JSONObject()
        try {
            props.put("deeplinkUrl", uri.toString())
            props.put("error", error)
        } catch (ignored: JSONException) {
        }

        AnalyticsTracker2.trackEventWithProps("Fitbit Error", props)

        // Only access_denied is emitted as an error. Other failures are tracked and then returned
        // as the sentinel string.
        if ("access_denied" == error) {
            return RxObservable.error(Throwable(error))
        }
        return RxObservable.just("Not from fitbit")
    }


    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyPEM: String): PublicKey {
        var publicKeyPEM = publicKeyPEM
        // This strips PEM armor and newlines, leaving the Base64 body of an X.509
        // SubjectPublicKeyInfo RSA key.
        publicKeyPEM = publicKeyPEM.replace("\n", "").replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "")
        val encoded = Base64.decode(publicKeyPEM, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(encoded)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    @JvmStatic
    fun verifySignature(publicKey: PublicKey, message: String, signature: String): Boolean {
        // Any failure, including malformed Base64 or a wrong key type, reports false rather than
        // throwing.
        return try {
            val sig = Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            sig.update(message.toByteArray())
            // The signature is expected in URL-safe Base64.
            sig.verify(Base64.decode(signature, Base64.URL_SAFE))
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class, MalformedURLException::class)
    fun fetchOpenIdKey(keyId: String): String? {
        val host = "www." + FacebookSdk.q
        val url = URL("https", host, "/.well-known/oauth/openid/keys/")

        val lock = ReentrantLock()
        val task = lock.newCondition()
        val result = Ref.ObjectRef<String?>()
        result.element = null

        FacebookSdk.d().execute(com.bugsnag.android.b_2(url, result, keyId, lock, task, 3))
        // waits at most five seconds for the background lookup
        lock.withLock {
            task.await(5000, TimeUnit.MILLISECONDS)
        }

        // The value stays null unless the submitted task stored a key before the five-second wait
        // ended.
        return result.element
    }

    // Reads the stream in growing chunks, up to the largest array size.
    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(stream: d): ByteArray {
        val chunks = ArrayDeque<ByteArray>(20)
        // Integer.highestOneBit(0) is 0, so the first chunk is always 128 bytes. Sizes then grow
        // fourfold below 4096 and double after that: 128, 512, 2048, 8192, 16384.
        var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalLength = 0
        // 2147483639 is Int.MAX_VALUE - 8. The total never exceeds it, because each chunk is
        // clipped to the space left.
        while (totalLength < 2147483639) {
            val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
            val chunk = ByteArray(chunkSize)
            chunks.add(chunk)
            var offset = 0
            while (offset < chunkSize) {
                val read = stream.read(chunk, offset, chunkSize - offset)
                if (read == -1) {
                    // The deque is consumed by joinChunks. The last chunk may be only partly
                    // filled, and only totalLength bytes are copied.
                    return joinChunks(chunks, totalLength)
                }
                offset += read
                totalLength += read
            }
            // The product is computed as a Long and clamped back into Int range so that doubling a
            // large size cannot wrap around.
            val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            bufferSize = if (nextSize > Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else if (nextSize < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else {
                nextSize.toInt()
            }
        }
        // The cap was reached with data still unread. One extra byte is probed to tell an exact
        // fit from an overflow.
        if (stream.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return joinChunks(chunks, 2147483639)
    }

    @JvmStatic
    fun createThrowableReport(ex: Throwable?, reportType: ReportType): RequestItem {
        val report = RequestItem()
        report.type = reportType

        val context = FacebookSdk.b()
        var appVersion: String? = null
        if (context != null) {
            val pkg = context.packageName
            try {
                appVersion = context.packageManager.getPackageInfo(pkg, 0)?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        report.appVersion = appVersion

        report.reason = when {
            ex == null -> null
            // The reason prefers the direct cause's text over the wrapper's.
            ex.cause == null -> ex.toString()
            else -> ex.cause.toString()
        }
        val callstack = ex?.run {
            val callstack = JSONArray()
            var t: Throwable? = ex
            var tPrev: Throwable? = null

            // The stack traces of the whole cause chain are concatenated. The t != tPrev check
            // stops a throwable that names itself as its cause.
            while (t != null && t != tPrev) {
                val trace = t.stackTrace
                for (element in trace) {
                    callstack.put(element.toString())
                }
                tPrev = t
                t = t.cause
            }
            callstack.toString()
        }
        report.callstack = callstack

        // The timestamp is in seconds, so reports of the same type made within one second share a
        // file name.
        val timestamp = System.currentTimeMillis() / 1000
        report.timestamp = timestamp

        val identifier = timestamp.toString()
        val fileName = StringBuffer()
                .append(reportType.logPrefix)
                .append(identifier)
                .append(".json")
                .toString()
        report.fileName = fileName

        return report
    }

    @JvmStatic
    fun createAnrReport(reason: String?, callstack: String?): RequestItem {
        val report = RequestItem()
        report.type = ReportType.AnrReport

        val context = FacebookSdk.b()
        var appVersion: String? = null
        if (context != null) {
            val pkg = context.packageName
            try {
                appVersion = context.packageManager.getPackageInfo(pkg, 0)?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        report.appVersion = appVersion

        report.reason = reason
        report.callstack = callstack

        val timestamp = System.currentTimeMillis() / 1000
        report.timestamp = timestamp

        val identifier = timestamp.toString()
        val fileName = StringBuffer()
                .append("anr_log_")
                .append(identifier)
                .append(".json")
                .toString()
        report.fileName = fileName

        return report
    }

    @JvmStatic
    fun parseLogFile(file: File): RequestItem {
        val report = RequestItem()
        val fileName = file.name
        report.fileName = fileName

        // The type comes only from the name prefix. Unrecognised names become Unknown.
        report.type = when {
            fileName.startsWith("crash_log_") -> ReportType.CrashReport
            fileName.startsWith("shield_log_") -> ReportType.FensaTix
            fileName.startsWith("thread_check_log_") -> ReportType.ThreadCheck
            fileName.startsWith("analysis_log_") -> ReportType.Analysis
            fileName.startsWith("anr_log_") -> ReportType.AnrReport
            else -> ReportType.Unknown
        }

        val json = RequestTracker.loadJson(fileName)
        // Without stored JSON, only the file name and type are filled in.
        if (json != null) {
            report.timestamp = json.optLong("timestamp", 0L)
            report.appVersion = json.optString("app_version", null)
            report.reason = json.optString("reason", null)
            report.callstack = json.optString("callstack", null)
            report.featureNames = json.optJSONArray("feature_names")
        }

        return report
    }

    // Short strings pass through; strings, maps, collections and arrays otherwise become serialized opaque values.
    @JvmStatic
    fun toSafeLogValue(value: Any?): Any? {
        if (value is Boolean || value is Number) {
            return value
        }

        // Short ASCII strings always pass. Non-ASCII strings pass only when their UTF-8 form is
        // under 64 bytes, so 40 two-byte characters (80 bytes) get serialized.
        if (value is String && value.length < 64) {
            val isAscii = value.all { it <= '\u007f' }
            if (isAscii) {
                return value
            }

            val isPublicLog = value.toByteArray(Charsets.UTF_8).size < 64
            if (isPublicLog) {
                return value
            }
        }

        val isCollection = value is String || value is Map<*, *> || value is Collection<*> || value is Array<*>
        if (isCollection) {
            val writer1 = StringWriter()
            writer1.use {
                p1_2(it).p(value, true)
            }
            return OpaqueValue(writer1.toString())
        }

        // Any other type, and null, yields null.
        return null
    }

    @JvmStatic
    fun instantiateGlideModule(`clazz`: String?): com.bumptech.glide.integration.okhttp3.OkHttpGlideModule {
        val moduleClass: Class<*>
        
        try {
            // A null class name throws NullPointerException here. The class needs a public
            // no-argument constructor.
            moduleClass = Class.forName(`clazz`!!)
        } catch (e:ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        
        var module = Any()
        try {
            module = moduleClass.getDeclaredConstructor().newInstance()
        } catch(e:ReflectiveOperationException) { 
            throwGlideModuleInstantiationError(moduleClass, e)
        }

        if (module !is com.bumptech.glide.integration.okhttp3.OkHttpGlideModule) {
            throw RuntimeException(m3_2.l(module, "Expected instanceof GlideModule, but found: "))
        }

        return module
    }

    @JvmStatic
    fun checkIndex(index: Int, length: Int) {
        // Valid indexes are 0..length-1. A negative length is reported only when the index itself
        // is non-negative.
        if (index < 0 || index >= length) {
            var message: String

            if (index < 0) {
                message = c.y("%s (%s) must not be negative", "index", index)
            } else {
                if (length < 0) {run {
                    val sb = StringBuilder(26)
                    sb.append("negative size: ")
                    sb.append(length)
                    throw IllegalArgumentException(sb.toString())
                }}
                message = c.y("%s (%s) must be less than size (%s)", "index", index, length)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    @JvmStatic
    fun checkFromToIndex(start: Int, end: Int, length: Int) {
        // This requires 0 <= start <= end <= length. The message describes the first bound that
        // fails, start before end.
        if (start < 0 || end < start || end > length) {
            throw IndexOutOfBoundsException(if (start < 0 || start > length) {
                badSizeMessage(start, length, "start index")
            } else if (end < 0 || end > length) {
                badSizeMessage(end, length, "end index")
            } else {
                c.y("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
            })
        }
    }

    @JvmStatic
    fun badSizeMessage(size: Int, length: Int, desc: String): String {
        if (size < 0) {
            return c.y("%s (%s) must not be negative", desc, size)
        }
        if (length < 0) {
            run {
                val sb = StringBuilder(26)
                sb.append("negative size: ")
                sb.append(length)
                throw IllegalArgumentException(sb.toString())
            }
        }
        return c.y("%s (%s) must not be greater than size (%s)", desc, size, length)
    }

    @JvmStatic
    fun failMultipleSubscribe(clazz: Class<*>) {
        val name = clazz.getName()
        c.u( io.reactivex.exceptions.e(
                m3_2.n(
                    "It is not allowed to subscribe with a(n) ",
                    name,
                    " multiple times. Please create a fresh instance of ",
                    name,
                    " and subscribe that to the target source instead."
                )
            )
        )
    }

    @JvmStatic
    fun throwGlideModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }
}
