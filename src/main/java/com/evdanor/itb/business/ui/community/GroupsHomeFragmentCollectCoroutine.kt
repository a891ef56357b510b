package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into a [GroupsHomeFlowCollector] each time this owner reaches [minActiveState].
 */
internal suspend inline fun <T : Any> LifecycleOwner.collectInGroupsHome(
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    fragment: GroupsHomeFragment
) {
    // Collection is cancelled when the owner drops below minActiveState and starts a fresh collect
    // when it returns. A cold flow therefore restarts each time, and this call suspends until the
    // owner is destroyed.
    repeatOnLifecycle(minActiveState) {
        flow.collect(GroupsHomeFlowCollector(this, fragment, 0))
    }
}
