/*
 * Immutable record that pairs a failed request with its exception. Building it reads a few request
 * values and keeps none of them.
 */
package app.events

import app.engine.g0_2
import app.engine.l3_2
import app.engine.w1_2
import app.engine.z_2

public data class BrazeNetworkFailureEvent(

    public val originalException: l3_2,

    public val brazeRequest: w1_2
) {
    init {
        // Values are read but not kept.
        originalException.message
        brazeRequest.j()

        // The nested call runs only for g0_2 requests that are not also z_2.
        if (brazeRequest !is z_2 && brazeRequest is g0_2) {
            brazeRequest.c()?.w()
        }
    }
}
