/*
 * Builds a failure message for setting the named custom integer attribute.
 */
package com.braze

internal class b4_2(private val name: String) : Function0<String> {
    override fun invoke() = "Failed to set custom integer attribute $name."
}
