/*
 * Collects the flow into a SearchGroupsEmitter while the owner is at least at state, starting a
 * fresh collection each time it re-enters that state.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> SearchGroupsFragment.collectSearchGroups(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<T>, fragment: SearchGroupsFragment) {
  owner.repeatOnLifecycle(state) {
    // The emitter gets the current repeatOnLifecycle scope, which is cancelled whenever the
    // lifecycle drops below state.
    flow.collect(SearchGroupsEmitter(this, fragment, 0))
  }
}
