/*
 * Supplies the log text stating that no earlier API key was found, so initialization proceeds.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal object NoApiKeyMessage : Function0<String> {
    override fun invoke(): String {
        return "No API key was found previously. Allowing instance initialization"
    }
}
