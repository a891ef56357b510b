package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] each time [owner] reaches [state], until it drops below it again.
 */
suspend fun LossPlanGroupCategoryFragment.launchAndCollect(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<*>
) {
    // Suspends until the owner is destroyed; collection is cancelled below state and restarted
    // from scratch each time state is reached again.
    owner.repeatOnLifecycle(state) {
        flow.collect(GroupCategoryFlowCollector(this, this@launchAndCollect, 0))
    }
}
