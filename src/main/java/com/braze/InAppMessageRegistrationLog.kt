/*
 * Builds the log text naming the activity class that onActivityResumed registers with the in-app
 * message manager.
 */
package com.braze

import android.app.Activity
import kotlin.jvm.functions.Function0

internal class InAppMessageRegistrationLog(
    private val activity: Activity,
) : Function0<String> {
    override fun invoke(): String {
        return "Automatically calling lifecycle method: registerInAppMessageManager for class: " +
            activity.javaClass
    }
}
