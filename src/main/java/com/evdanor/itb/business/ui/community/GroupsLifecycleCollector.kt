/*
 * Collects a flow only while the owner's lifecycle is at or above the given state, passing values
 * to a GroupsHomeFlowCollector built for the fragment.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class GroupsLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: GroupsHomeFragment
) {
    suspend fun collect() {
        // repeatOnLifecycle cancels the block when the lifecycle drops below state and reruns it,
        // with a new collector, on returning.
        owner.repeatOnLifecycle(state) {
            flow.collect(
                GroupsHomeFlowCollector(
                    scope = this,
                    fragment = fragment,
                    7
                )
            )
        }
    }
}
