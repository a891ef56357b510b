package com.braze

import com.braze.support.i0_2
import com.braze.support.n0_2

/**
 * Registers a push token and requests an immediate flush.
 */
internal class a1_2(
    private val braze: d2_2,
    private val token: String?,
) : () -> Unit {
    override fun invoke() {
        n0_2.c(n0_2.a, braze, i0_2.I, null, { "Push token $token registered and immediately being flushed." }, 6)
        // A null or blank token is only logged as a warning. It is never stored and never triggers
        // a flush.
        if (token.isNullOrBlank()) {
            n0_2.c(n0_2.a, braze, i0_2.W, null, { "Push token must not be null or blank. Not registering for push with Braze." }, 6)
        } else {
            braze.i.a(token)

            // Flush the data immediately when we have a new push token
            braze.n()
        }
    }
}
