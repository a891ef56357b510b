package com.braze

import android.content.Intent
import kotlin.jvm.functions.Function0

/**
 * Passes the [Intent] and this instance's manager to the push test trigger handling of [Braze].
 */
internal class IntentHandlingAction(
    private val intent: Intent,
    private val brazeInstance: Braze,
) : Function0<Unit> {
    private fun handleIntent() {
        // The manager is read from the instance at invoke time, not at construction.
        Braze.handlePushTestTriggers(intent, brazeInstance.components.brazeManager)
    }

    override fun invoke() {
        handleIntent()
    }
}
