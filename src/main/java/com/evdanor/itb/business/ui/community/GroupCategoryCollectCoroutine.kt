/*
 * Collects the flow into a GroupCategoryFlowCollector while the owner is at least at state,
 * starting a fresh collection each time it re-enters that state.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> GroupCategoryFragment.collectGroupCategory(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<T>, fragment: GroupCategoryFragment) {
  owner.repeatOnLifecycle(state) {
    // The collector gets the current repeatOnLifecycle scope, which is cancelled whenever the
    // lifecycle drops below state.
    flow.collect(GroupCategoryFlowCollector(this, fragment, 0))
  }
}
