/*
 * Supplies a notice that network requests will be mocked and events dropped.
 */
package com.braze

internal object b_2 : Function0<String> {
    override fun invoke() = "Braze network requests will be mocked. Events dispatched" +
        "in this mode will be dropped."
}
