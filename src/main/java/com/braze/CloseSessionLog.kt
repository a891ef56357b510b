/*
 * Builds the log text naming the activity class for which onActivityStopped requests a session
 * close.
 */
package com.braze

import android.app.Activity
import kotlin.jvm.functions.Function0

internal class CloseSessionLog(
    private val activity: Activity,
) : Function0<String> {
    override fun invoke(): String {
        return "Automatically calling lifecycle method: closeSession for class: " +
            activity.javaClass
    }
}
