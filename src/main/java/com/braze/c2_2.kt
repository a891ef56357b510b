/*
 * When invoked, forwards flag to b on the object from braze.i().h().
 */
package com.braze

internal class c2_2(
    private val braze: d2_2,
    private val flag: Boolean,
) : () -> Unit {

    override fun invoke() {
        braze.i().h().b(flag)
    }
}
