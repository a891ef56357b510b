/*
 * Builds the failure text for setting a home city, including the requested city.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal class HomeCityFailure(
    private val city: String,
) : Function0<String> {
    override fun invoke(): String {
        return "Failed to set home city to: $city"
    }
}
