/*
 * Builds a removal failure message naming the subscriber class by name.
 */
package com.braze

internal class b1_2(private val subscriberClass: Class<Any>) : Function0<String> {
    override fun invoke() = "Failed to remove ${subscriberClass.name} subscriber."
}
