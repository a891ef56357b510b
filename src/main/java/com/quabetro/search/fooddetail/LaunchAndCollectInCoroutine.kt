/*
 * Collects the flow from the fragment only while the lifecycle owner is at least in the given
 * state. Collection restarts each time the owner returns to that state, and the call suspends
 * until the lifecycle is destroyed.
 */
package com.quabetro.search.fooddetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.business.ui.community.CommunityStateCollector
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> FoodDetailFragment.launchAndCollectInCoroutine(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
) {
    lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect(CommunityStateCollector(this, this@launchAndCollectInCoroutine, 3))
    }
}
