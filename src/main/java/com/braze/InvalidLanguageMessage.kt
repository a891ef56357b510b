/*
 * Supplies the warning text used when a language is rejected for being empty.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal object InvalidLanguageMessage : Function0<String> {
    override fun invoke(): String {
        return "Invalid language parameter: language is required to be non-empty. Not setting language."
    }
}
