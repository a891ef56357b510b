package di

/** The same logging front as logging.Logger2, under the name that its callers import; each call hands on to it. */
object Logger2 {
    @JvmStatic fun tag(tag: String): logging.TaggedLogger = logging.Logger2.tag(tag)
    @JvmStatic fun d(t: Throwable?) = logging.Logger2.d(t)
    @JvmStatic fun d(message: String?) = logging.Logger2.d(message)
    @JvmStatic fun d(t: Throwable?, message: String?) = logging.Logger2.d(t, message)
    @JvmStatic fun debug(message: String?) = logging.Logger2.debug(message)
    @JvmStatic fun log(message: String?, vararg args: Any?) = logging.Logger2.log(message, *args)
    @JvmStatic fun log(t: Throwable?) = logging.Logger2.log(t)
    @JvmStatic fun i(message: String?) = logging.Logger2.i(message)
    @JvmStatic fun i(tag: String, message: String?) = logging.Logger2.i(tag, message)
    @JvmStatic fun info(message: String?) = logging.Logger2.info(message)
    @JvmStatic fun logInfo(tag: String, message: String?) = logging.Logger2.logInfo(tag, message)
    @JvmStatic fun logMessage(message: String?) = logging.Logger2.logMessage(message)
    @JvmStatic fun warn(message: String?) = logging.Logger2.warn(message)
    @JvmStatic fun e(message: String?) = logging.Logger2.e(message)
    @JvmStatic fun error(t: Throwable?) = logging.Logger2.error(t)
    @JvmStatic fun logError(t: Throwable?) = logging.Logger2.logError(t)
    @JvmStatic fun logError(t: Throwable?, message: String?) = logging.Logger2.logError(t, message)
    @JvmStatic fun logThrowable(t: Throwable?) = logging.Logger2.logThrowable(t)
    @JvmStatic fun logApiError(error: com.evdanor.itb.common.exception.ApiException) = logging.Logger2.logApiError(error)
}
