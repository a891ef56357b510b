package com.braze

import app.engine.SessionState
import kotlin.jvm.functions.Function0

/**
 * Publishes an empty event through this instance's manager.
 */
internal class SendEmptyEventAction(private val brazeInstance: Braze) : Function0<Unit> {
    private fun sendEmptyEvent() {
        // A new default-built SessionState is published on every invocation; none is reused.
        brazeInstance.components.brazeManager.publishEvent(SessionState.Builder().build())
    }

    override fun invoke() {
        sendEmptyEvent()
    }
}
