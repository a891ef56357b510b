/*
 * Builds the failure text for logging a throwable, including that throwable's string form.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal class ThrowableLogMessage(
    private val throwable: Throwable,
) : Function0<String> {
    override fun invoke(): String {
        return "Failed to log throwable: $throwable"
    }
}
