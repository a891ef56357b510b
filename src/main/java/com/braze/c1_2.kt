/*
 * Supplies, on demand, the error message for a failed session close.
 */
package com.braze

internal object c1_2 : Function0<String> {
    override fun invoke() = "Failed to close session."
}
