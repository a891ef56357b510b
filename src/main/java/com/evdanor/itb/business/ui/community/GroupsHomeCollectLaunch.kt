/*
 * Collects this flow into the GroupsHomeFragment collector with index 1 only while owner is at
 * least in state, and restarts collection each time the owner returns to it.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Any>.launchAndCollectIn(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    fragment: GroupsHomeFragment
) {
    owner.repeatOnLifecycle(state) {
        collect(GroupsHomeFlowCollector(this, fragment, 1))
    }
}
