/*
 * Feeds the flow to a HomeProgressCollector, passing 1, while the owner is at least
 * minActiveState.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ProgressWeightLifecycleCollector(private val owner: LifecycleOwner, private val minActiveState: Lifecycle.State, private val flow: Flow<Any?>, private val fragment: HomeProgressFragment) {

    suspend fun collect() {
        // Collection cancels when the state drops and restarts with a new collector; collect()
        // suspends until the owner is destroyed.
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect(HomeProgressCollector(this, fragment, 1))
        }
    }
}
