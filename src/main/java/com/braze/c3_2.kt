/*
 * Builds a failure message naming the custom attribute and its integer increment.
 */
package com.braze

internal class c3_2(private val name: String, private val increment: Int) : Function0<String> {
    override fun invoke() = "Failed to increment custom attribute $name by ${increment}."
}
