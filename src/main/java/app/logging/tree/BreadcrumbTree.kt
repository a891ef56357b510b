/*
 * Sends Timber logs to Bugsnag according to mode. In mode 0, INFO logs become breadcrumbs. In mode
 * 1, ERROR logs carrying a throwable other than a CancellationException become a breadcrumb plus a
 * reported error. In mode 2, every public logging method forwards the call unchanged to each tree
 * in Timber's forest. Only log() reaches Bugsnag; in modes 0 and 1 the logging methods keep the
 * base Tree behaviour, which formats the message and ends in log().
 */
package app.logging.tree

import android.util.Log
import com.bugsnag.android.Bugsnag
import timber.log.Timber as Logger2
import timber.log.Timber.Tree as LogTree
import java.util.concurrent.CancellationException

/**
 * @property mode
 *  0 = Leave info logs as breadcrumbs
 *  1 = Leave error logs carrying a non-cancellation throwable as breadcrumbs and report them
 *  2 = Pass all logs on to every planted tree
 */
class BreadcrumbTree(val mode: Int) : LogTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Any mode other than 0 or 1 throws, so in mode 2 log() must never be reached; that is why
        // each logging method is overridden to forward instead of calling super.
        when (mode) {
            0 -> {
                if (priority == Log.INFO) {
                    // Mode 0 ignores every other priority, so v, d, w, e and wtf calls leave
                    // nothing.
                    Bugsnag.getClient().leaveBreadcrumb(message)
                }
            }
            1 -> {
                // Error logs without a throwable, and cancellations, are dropped; e.g. e("failed")
                // with no throwable leaves nothing.
                if (priority == Log.ERROR && t != null && t !is CancellationException) {
                    Bugsnag.getClient().leaveBreadcrumb(message)
                    // The breadcrumb is left first so it is already recorded when the report is
                    // sent.
                    Bugsnag.notify(t)
                }
            }
            else -> throw AssertionError("Missing override for log method.")
        }
    }

    override fun v(message: String?, vararg args: Any?) {
        when (mode) {
            // Mode 2 fans each call out to every tree in Logger2.forest(); other modes keep the base
            // behaviour.
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.v(message, *args) }
            }
            else -> super.v(message, *args)
        }
    }

    override fun w(message: String?, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.w(message, *args) }
            }
            else -> super.w(message, *args)
        }
    }

    override fun d(message: String?, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.d(message, *args) }
            }
            else -> super.d(message, *args)
        }
    }

    override fun i(message: String?, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.i(message, *args) }
            }
            else -> super.i(message, *args)
        }
    }

    /**
     * In mode 1 this is a direct path to a Bugsnag report, since the base Tree logs it at ERROR
     * with t set.
     */
    override fun e(t: Throwable?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.e(t) }
            }
            else -> super.e(t)
        }
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.e(t, message, *args) }
            }
            else -> super.e(t, message, *args)
        }
    }

    override fun d(t: Throwable?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.d(t) }
            }
            else -> super.d(t)
        }
    }

    /**
     * This call carries no throwable, so in mode 1 it reaches log() with t null and is dropped.
     */
    override fun e(message: String?, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.e(message, *args) }
            }
            else -> super.e(message, *args)
        }
    }

    override fun v(t: Throwable?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.v(t) }
            }
            else -> super.v(t)
        }
    }

    override fun w(t: Throwable?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.w(t) }
            }
            else -> super.w(t)
        }
    }

    override fun i(t: Throwable?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.i(t) }
            }
            else -> super.i(t)
        }
    }

    override fun wtf(message: String?, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.wtf(message, *args) }
            }
            else -> super.wtf(message, *args)
        }
    }

    override fun wtf(t: Throwable?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.wtf(t) }
            }
            else -> super.wtf(t)
        }
    }

    /**
     * In modes 0 and 1 the base Tree logs wtf at ASSERT priority, which neither mode acts on.
     */
    override fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
        when (mode) {
            2 -> Logger2.also { logger ->
                logger.forest().forEach { it.wtf(t, message, *args) }
            }
            else -> super.wtf(t, message, *args)
        }
    }
}
