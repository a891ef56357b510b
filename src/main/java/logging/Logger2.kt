package logging

import com.evdanor.itb.common.exception.ApiException
import timber.log.Timber

/**
 * The app's logging front: every call hands on to Timber and so to the planted trees. Debug-level
 * calls (d, debug, log, logDebug, printThrowable) go to DEBUG, breadcrumbs and info (i, info,
 * logInfo, logMessage, logBreadcrumb) to INFO, warnings to WARN, and errors (e, error, logError,
 * logException, logThrowable, recordThrowable, logApiError) to ERROR, where a throwable is reported.
 */
object Logger2 {
    @JvmStatic fun tag(tag: String): TaggedLogger = TaggedLogger.tag(tag)
    @JvmStatic fun forTag(tag: String): TaggedLogger = TaggedLogger.tag(tag)
    @JvmStatic fun withTag(tag: String): TaggedLogger = TaggedLogger.tag(tag)

    @JvmStatic fun d(t: Throwable?) = Timber.d(t)
    @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = Timber.d(t, message, *args)
    @JvmStatic fun debug(message: String?) = Timber.d(message)
    @JvmStatic fun debug(t: Throwable?, message: String?) = Timber.d(t, message)
    @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun log(t: Throwable?) = Timber.d(t)
    @JvmStatic fun log(t: Throwable?, message: String?) = Timber.d(t, message)
    @JvmStatic fun logDebug(message: String?) = Timber.d(message)
    @JvmStatic fun printThrowable(t: Throwable?) = Timber.d(t)

    @JvmStatic fun i(message: String?) = Timber.i(message)
    @JvmStatic fun i(tag: String, message: String?) = Timber.tag(tag).i(message)
    @JvmStatic fun info(message: String?) = Timber.i(message)
    @JvmStatic fun logInfo(message: String?) = Timber.i(message)
    @JvmStatic fun logInfo(tag: String, message: String?) = Timber.tag(tag).i(message)
    @JvmStatic fun logMessage(message: String?) = Timber.i(message)
    @JvmStatic fun logBreadcrumb(message: String?) = Timber.i(message)

    @JvmStatic fun warn(message: String?) = Timber.w(message)
    @JvmStatic fun warn(t: Throwable?) = Timber.w(t)

    @JvmStatic fun e(t: Throwable?) = Timber.e(t)
    @JvmStatic fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun error(t: Throwable?) = Timber.e(t)
    @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun error(t: Throwable?, message: String?) = Timber.e(t, message)
    @JvmStatic fun logError(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logError(message: String?) = Timber.e(message)
    @JvmStatic fun logError(t: Throwable?, message: String?) = Timber.e(t, message)
    @JvmStatic fun logException(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logThrowable(t: Throwable?) = Timber.e(t)
    @JvmStatic fun recordThrowable(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logThrowableWithTag(t: Throwable?, tag: String) = Timber.tag(tag).e(t)

    /** The API error's code and message, without its throwable: the caller reports that with logError. */
    @JvmStatic fun logApiError(error: ApiException) = Timber.e("API error %d: %s", error.errorCode, error.errorMessage)
}
