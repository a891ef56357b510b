/*
 * Supplies the log text stating that the SDK is disabled and actions will not run.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal object SdkDisabledMessage : Function0<String> {
    override fun invoke(): String {
        return "SDK is disabled. Actions will not be performed on the SDK."
    }
}
