/*
 * Collects a flow for the groups home fragment only while the owner is at least in the given
 * lifecycle state, and restarts collection each time that state is re-entered.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class GroupsHomeCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: GroupsHomeFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            // A new collector is built on each restart, receiving the repeat scope, the fragment
            // and the value 3.
            flow.collect(GroupsHomeFlowCollector(this, fragment, 3))
        }
    }
}
