/*
 * Supplies the verbose text logged when isActivityAllowed rejects the notification trampoline
 * activity.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal object SkipTrampolineActivityLog : Function0<String> {
    override fun invoke(): String {
        return "Skipping automatic registration for notification trampoline activity class."
    }
}
