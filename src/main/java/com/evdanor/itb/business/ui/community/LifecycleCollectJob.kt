/*
 * Collects a flow into a UserGroupsCollector for the given fragment, but only while the owner's
 * lifecycle is at least minActiveState.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleCollectJob(owner: LifecycleOwner, minActiveState: Lifecycle.State,
    flow: Flow<T>, fragment: UserGroupsFragment) {
    // Collects the flow each time the owner reaches minActiveState
    owner.repeatOnLifecycle(minActiveState) {
        // A new collector is built on every restart of the block, so no collector state carries
        // over between restarts.
        flow.collect(UserGroupsCollector(this, fragment, 3))
    }
}
