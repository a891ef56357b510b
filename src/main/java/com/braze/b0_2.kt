/*
 * When invoked, calls b on the object reached through braze.i().l().
 */
package com.braze

internal class b0_2(private val braze: d2_2) : () -> Unit {
    override fun invoke() {
        braze.i().l().b()
    }
}
