package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.Flow

class WeightFlowCollector(
    private val owner: LifecycleOwner,
    private val collector: Flow<User?>,
    private val state: Lifecycle.State,
    private val fragment: ProgressWeightFragment
) {

    /**
     * Suspends until the owner is destroyed. Each time the lifecycle reaches state, a new
     * collection of the user flow starts, and it is cancelled when the lifecycle drops below
     * state.
     */
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            // Each restart builds a new ProgressWeightCollector that receives that run's coroutine
            // scope.
            collector.collect(ProgressWeightCollector(this, fragment))
        }
    }
}
