package app.util

import androidx.compose.material3.m3_2
import rx.RxObservable
import com.bugsnag.android.ndk.OpaqueValue
import com.bugsnag.android.p1_2
import com.bumptech.glide.c
import com.google.firebase.messaging.d
import media.TrackRef
import reports.ReportType
import reports.RequestItem
import reports.RequestTracker

// Members of AppUtils (app/util/AppUtils.kt) moved aside, out of the build (sources-out.txt): library
// internals the served libraries hold themselves (Facebook SDK crash and ANR reports,
// RxJava, Glide module parsing, media3 tracks) and strings the build lacks. They join AppUtils.kt again when
// their classes build; they also use the imports of AppUtils.kt.
object AppUtils {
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
}
