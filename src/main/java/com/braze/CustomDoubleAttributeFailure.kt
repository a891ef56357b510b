/*
 * Builds the warning text for a failed double attribute write, naming the attribute key.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal class CustomDoubleAttributeFailure(
    private val attributeKey: String,
) : Function0<String> {
    override fun invoke(): String {
        return "Failed to set custom double attribute $attributeKey."
    }
}
