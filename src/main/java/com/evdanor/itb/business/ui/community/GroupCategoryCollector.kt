/*
 * Collects a flow only while the owner's lifecycle is at least minActiveState, starting a fresh
 * GroupCategoryFlowCollector each time that state is reached again.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class GroupCategoryCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: GroupCategoryFragment
) {
    suspend fun start() {
        // repeatOnLifecycle cancels the block when the lifecycle falls below the state and
        // suspends until the owner is destroyed.
        owner.repeatOnLifecycle(minActiveState) {
            GroupCategoryFlowCollector(flow, fragment).start(this)
        }
    }
}
