package app.logging.tree

import android.util.Log
import com.bugsnag.android.Bugsnag
import di.LogTree
import di.Logger2
import java.util.concurrent.CancellationException

/**
 * @property mode
 *  0 = Leave info logs as breadcrumbs
 *  1 = Leave error logs carrying a non-cancellation throwable as breadcrumbs and report them
 *  2 = Pass all logs on to every planted tree
 */
class BreadcrumbTree(val mode: Int) : LogTree() {
    /**
     * Modes 0 and 1 report to Bugsnag from here; any other mode, including 2, throws, so in mode 2
     * only the overrides below forward calls.
     */
    override fun log(tag: String?, priority: Int, message: String, t: Throwable?) {
        when (mode) {
            0 -> {
                // Only INFO exactly; DEBUG, WARN and ERROR are ignored in mode 0.
                if (priority == Log.INFO) {
                    Bugsnag.getClient().leaveBreadcrumb(message)
                }
            }
            1 -> {
                // Cancellations are not reported as errors; error logs without a throwable are
                // dropped, since notify needs one.
                if (priority == Log.ERROR && t != null && t !is CancellationException) {
                    Bugsnag.getClient().leaveBreadcrumb(message)
                    Bugsnag.notify(t)
                }
            }
            else -> throw AssertionError("Missing override for log method.")
        }
    }

    override fun verbose(message: String, vararg args: Any?) {
        when (mode) {
            // Mode 2 fans each call out to every tree in Logger2.trees; other modes keep the base
            // behaviour.
            2 -> Logger2.also { logger ->
                logger.trees.forEach { it.verbose(message, *args) }
            }
            else -> super.verbose(message, *args)
        }
    }

    override fun warn(message: String, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.trees.forEach { it.warn(message, *args) }
            }
            else -> super.warn(message, *args)
        }
    }

    override fun debug(message: String, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.trees.forEach { it.debug(message, *args) }
            }
            else -> super.debug(message, *args)
        }
    }

    override fun info(message: String, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.trees.forEach { it.info(message, *args) }
            }
            else -> super.info(message, *args)
        }
    }

    override fun error(t: Throwable?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.trees.forEach { it.error(t) }
            }
            else -> super.error(t)
        }
    }

    override fun error(t: Throwable?, message: String?, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.trees.forEach { it.error(t, message, *args) }
            }
            else -> super.error(t, message, *args)
        }
    }

    override fun debug(t: Throwable?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.trees.forEach { it.debug(t) }
            }
            else -> super.debug(t)
        }
    }

    override fun error(message: String, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.trees.forEach { it.error(message, *args) }
            }
            else -> super.error(message, *args)
        }
    }
}
