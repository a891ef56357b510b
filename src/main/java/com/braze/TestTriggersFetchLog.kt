/*
 * Supplies the log text stating that a push asked for test triggers to be fetched.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal object TestTriggersFetchLog : Function0<String> {
    override fun invoke(): String {
        return "Push contained key for fetching test triggers, fetching triggers."
    }
}
