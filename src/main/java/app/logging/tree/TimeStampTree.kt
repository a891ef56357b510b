package app.logging.tree

import timber.log.Timber.Tree as LogTree
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Formats the current time for each log entry; the result is not used.
 */
object TimeStampTree : LogTree() {
    const val EMPTY_TAG = ""

    /**
     * Pattern H:m:ss.SSS leaves hour and minute unpadded, e.g. 9:5:07.042.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        LocalDateTime
            .now()
            .format(DateTimeFormatter.ofPattern("H:m:ss.SSS"))
    }
}
