package com.braze

import app.engine.x_2
import com.braze.support.i0_2
import com.braze.support.n0_2
import app.events.ContentCardsUpdatedEvent

/**
 * Adds a card to the storage and sends an updated card event to the event manager post to storage update. This used
 * for publishing single card updates to the subscribers.
 */
internal class d0_2(
    private val cardJson: String,
    private val braze: d2_2,
    private val userId: String?,
) : () -> Unit {
    override fun invoke() {
        // Blank JSON is logged and skipped, so no card is stored and no event is sent.
        if (cardJson.isBlank()) {
            n0_2.c(n0_2.a, braze, i0_2.W, null, {
                "Cannot add null or blank card json to storage. Returning. User id: $userId Serialized json: $cardJson"
            }, 6)
        } else {
            val newCard = x_2(cardJson)
            // The card is stored first, so the event published next reads storage after the
            // update.
            braze.i().i().a(newCard, userId)

            // Notify subscribers of the updated cards
            braze.h.a(braze.i().i().b(), ContentCardsUpdatedEvent::class.java)
        }
    }
}
