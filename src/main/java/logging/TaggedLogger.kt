package logging

import timber.log.Timber

/** Logs under one tag; Logger2.tag/forTag/withTag hand these out. */
class TaggedLogger(val tag: String) {
    fun d(message: String?) = Timber.tag(tag).d(message)
    fun debug(message: String?) = Timber.tag(tag).d(message)
    fun log(message: String?, vararg args: Any?) = Timber.tag(tag).d(message, *args)
    fun info(message: String?) = Timber.tag(tag).i(message)
    fun error(message: String?) = Timber.tag(tag).e(message)
    fun error(t: Throwable?, message: String?) = Timber.tag(tag).e(t, message)

    companion object {
        /** Also sets Timber's one-time tag, so that a bare tag(x) names the next log call. */
        @JvmStatic
        fun tag(tag: String): TaggedLogger {
            Timber.tag(tag)
            return TaggedLogger(tag)
        }
    }
}
