// Stand-in for the in-app survey SDK's (com.teldaro, not served) clock and request-age rule.
package com.teldaro.core.util

import java.util.concurrent.TimeUnit

object BackoffPolicy {
    /** The age after which a queued request is dropped: [days] days, in milliseconds. */
    fun delayFor(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())

    /** Whether more than [span] milliseconds have passed since [since]. */
    fun hasElapsed(since: Long, span: Long): Boolean = now() - since > span

    fun now(): Long = System.currentTimeMillis()

    fun timestamp(): Long = now()
}
