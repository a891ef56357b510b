/*
 * Collects a flow only while the owner's lifecycle is at least minActiveState, starting a fresh
 * SearchGroupsFlowCollector each time that state is reached again.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SearchGroupsCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: SearchGroupsFragment
) {
    suspend fun start() {
        owner.repeatOnLifecycle(minActiveState) {
            // The repeat block's own scope is passed on, so work launched from it is cancelled
            // when the lifecycle falls below the state.
            SearchGroupsFlowCollector(flow, fragment).start(this)
        }
    }
}
