package com.braze

import app.engine.ContentCardRepository
import kotlin.jvm.functions.Function0

/**
 * Publishes the next pending event held by [app.engine.ContentCardRepository], if there is one,
 * through this SDK instance's manager.
 */
internal class PendingEventFlusher(
    private val brazeInstance: Braze,
) : Function0<Unit> {
    private fun flushPendingEvents() {
        // Check to see if there are any pending events to flush
        val pendingEvent = ContentCardRepository.instance.nextCard()
        if (pendingEvent != null) {
            // Publish the event through this instance
            brazeInstance.components.brazeManager.publishEvent(pendingEvent)
        }
    }

    override fun invoke() {
        // The repository is read when this action runs, not when it is constructed.
        flushPendingEvents()
    }
}
