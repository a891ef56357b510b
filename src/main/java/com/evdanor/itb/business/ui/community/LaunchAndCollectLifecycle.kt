/*
 * Collects the flow into a type 1 GroupCategoryFlowCollector while the lifecycle is at least the
 * given state, restarting the collection each time it returns to that state.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.launchAndCollectLifecycle(
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: LossPlanGroupCategoryFragment
) {
    repeatOnLifecycle(state) {
        flow.collect(GroupCategoryFlowCollector(this, fragment, 1))
    }
}
