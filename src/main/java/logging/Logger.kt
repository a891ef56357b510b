package logging

/** The older logging front; each call hands on to [Logger2] (di.Logger names this one too). */
object Logger {
    @JvmStatic fun tag(tag: String): TaggedLogger = Logger2.tag(tag)
    @JvmStatic fun d(message: String?, vararg args: Any?) = Logger2.d(message, *args)
    @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = Logger2.d(t, message, *args)
    @JvmStatic fun debug(message: String?) = Logger2.debug(message)
    @JvmStatic fun log(message: String?) = Logger2.log(message)
    @JvmStatic fun logMessage(message: String?) = Logger2.logMessage(message)
    @JvmStatic fun warn(t: Throwable?) = Logger2.warn(t)
    @JvmStatic fun e(t: Throwable?) = Logger2.e(t)
    @JvmStatic fun e(message: String?) = Logger2.e(message)
    @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = Logger2.e(t, message, *args)
    @JvmStatic fun error(t: Throwable?) = Logger2.error(t)
    @JvmStatic fun error(message: String?) = Logger2.error(message)
    @JvmStatic fun error(t: Throwable?, message: String?) = Logger2.error(t, message)
    @JvmStatic fun errorMessage(message: String?) = Logger2.logError(message)
    @JvmStatic fun exception(t: Throwable?, message: String?) = Logger2.logError(t, message)
    @JvmStatic fun logFailure(t: Throwable?, message: String?) = Logger2.logError(t, message)
    @JvmStatic fun logError(t: Throwable?) = Logger2.logError(t)
    @JvmStatic fun logError(message: String?) = Logger2.logError(message)
    @JvmStatic fun logException(t: Throwable?) = Logger2.logException(t)
}
