/*
 * Supplies, on demand, the error message for a failed session open.
 */
package com.braze

internal object a0_2 : Function0<String> {
    override fun invoke() = "Failed to open session."
}
