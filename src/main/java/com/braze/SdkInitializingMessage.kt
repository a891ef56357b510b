/*
 * Supplies the fixed log text announcing that SDK initialization has started.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal object SdkInitializingMessage : Function0<String> {
    override fun invoke(): String {
        return "Braze SDK Initializing"
    }
}
