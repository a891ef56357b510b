/*
 * collect() suspends while the owner's lifecycle runs. It restarts collection of the flow whenever
 * the owner reaches minActiveState and cancels it when the owner drops below that state.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class WeightLifecycleCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val fragment: ProgressWeightFragment,
    private val flow: Flow<Any>,
) {

    suspend fun collect() {
        owner.repeatOnLifecycle(minActiveState) {
            // Each restart builds a fresh ProgressDataCollector, bound to that run's coroutine
            // scope.
            flow.collect(ProgressDataCollector(this, fragment, 1))
        }
    }

}
