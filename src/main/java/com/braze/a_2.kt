/*
 * Supplies a notice that network requests are already mocked, dropping events.
 */
package com.braze

internal object a_2 : Function0<String> {
    override fun invoke() = "Braze network requests already being mocked. Note that events dispatched in this mode are dropped."
}
