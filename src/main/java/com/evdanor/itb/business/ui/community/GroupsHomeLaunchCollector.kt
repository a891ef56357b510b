/*
 * Collects a flow while the lifecycle is at least minActiveState, cancelling when it drops below
 * that state and restarting each time it returns.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun GroupsHomeLaunchCollector(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<*>,
    fragment: GroupsHomeFragment
) = lifecycleOwner.repeatOnLifecycle(minActiveState) {
    // Each restart gets a new GroupsHomeFlowCollector bound to that run's coroutine scope and the
    // fragment.
    flow.collect(GroupsHomeFlowCollector(this, fragment, 8))
}
