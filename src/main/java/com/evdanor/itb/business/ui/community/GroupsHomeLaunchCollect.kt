package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the owner is destroyed, because repeatOnLifecycle only returns then, so launch it
 * separately.
 */
suspend fun GroupsHomeFragment.launchAndCollect(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any?>) {
    // Collects the flow each time the owner reaches the given state, cancelling when it drops below it
    owner.repeatOnLifecycle(state) { flow.collect(GroupsHomeFlowCollector(this, this@launchAndCollect, 4)) }
}
