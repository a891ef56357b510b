/*
 * Supplies the fixed log text stating that ephemeral events are enabled.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal object EphemeralEventsEnabledMessage : Function0<String> {
    override fun invoke(): String {
        return "Ephemeral events enabled"
    }
}
