package log

/** The logging front under the name that its caller imports; hands on to logging.Logger2. */
object Logger {
    @JvmStatic fun d(message: String?, vararg args: Any?) = logging.Logger2.d(message, *args)
}
