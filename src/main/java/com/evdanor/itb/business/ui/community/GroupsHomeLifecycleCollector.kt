/*
 * Collects the flow each time the owner reaches the given state and passes values to
 * GroupsHomeFlowCollector with variant 2.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun GroupsHomeLifecycleCollector(owner: LifecycleOwner, state: androidx.lifecycle.Lifecycle.State, flow: Flow<Any?>, fragment: GroupsHomeFragment) {
    owner.repeatOnLifecycle(state) {
        flow.collect(GroupsHomeFlowCollector(this, fragment, 2))
    }
}
