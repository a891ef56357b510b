/*
 * Supplies the fixed warning text for a null custom attribute key.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal object NullAttributeKeyMessage : Function0<String> {
    override fun invoke(): String {
        return "Custom attribute key cannot be null."
    }
}
