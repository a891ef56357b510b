/*
 * Collects the flow into a HomeProgressCollector with 0 as its third argument while the owner is
 * at least minActiveState.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun HomeProgressStateLifecycleCollector(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: HomeProgressFragment,
) = owner.repeatOnLifecycle(minActiveState) {
    // The block reruns on every return to that state, so each run gets a new collector.
    flow.collect(HomeProgressCollector(this, fragment, 0))
}
