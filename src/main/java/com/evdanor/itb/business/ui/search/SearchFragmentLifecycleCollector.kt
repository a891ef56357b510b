/*
 * Runs the flow collection while the owner is at least minActiveState. It restarts the collection
 * each time that state is re-entered and cancels it when the lifecycle drops below it. collect()
 * returns once the lifecycle is destroyed.
 */
package com.evdanor.itb.business.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SearchFragmentLifecycleCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<*>,
    private val fragment: SearchFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(minActiveState) {
            SearchFragmentFlowCollector(flow, fragment).collectIn(this)
        }
    }
}
