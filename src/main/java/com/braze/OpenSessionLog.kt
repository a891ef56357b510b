/*
 * Builds the log text naming the activity class for which onActivityStarted requests a session
 * open.
 */
package com.braze

import android.app.Activity
import kotlin.jvm.functions.Function0

internal class OpenSessionLog(
    private val activity: Activity,
) : Function0<String> {
    override fun invoke(): String {
        return "Automatically calling lifecycle method: openSession for class: " +
            activity.javaClass
    }
}
