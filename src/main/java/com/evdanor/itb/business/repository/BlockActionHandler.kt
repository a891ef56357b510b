/*
 * Turns a PostResponse callback into a block event on the repository's event bus. A type of 0
 * posts BlockPostEvent for targetId, and any other type posts BlockEvent. The response passed in
 * is not read.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.eventbus.CommunityEvents
import kotlin.jvm.functions.Function1

class BlockActionHandler(
    private val repository: CommunityRepository,
    private val targetId: String,
    private val type: Int,
) : Function1<PostResponse, Unit> {
    override fun invoke(it: PostResponse) {
        when (this.type) {
            0 -> {
                repository.eventBus.post(CommunityEvents.BlockPostEvent(targetId))
            }
            else -> {
                repository.eventBus.post(CommunityEvents.BlockEvent(targetId))
            }
        }
    }
}
