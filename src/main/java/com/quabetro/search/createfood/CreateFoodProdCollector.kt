/*
 * Calls updateTrackPoints each time the (isZeroBites, overrideBitesValue) pair in the view model's
 * state changes. A hand-built Flow wraps stateFlow, and FlowPairMapper turns each state into a
 * pair. distinctUntilChanged drops repeated pairs before CreateFoodProdPairCollector receives
 * them.
 */
package com.quabetro.search.createfood

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class CreateFoodProdCollector(private val viewModel: CreateFoodProdViewModel) {

    suspend fun collect() {
        // Maps every view state to its (isZeroBites, overrideBitesValue) pair
        val pairs = object : Flow<Pair<Boolean, String>> {
            override suspend fun collect(collector: FlowCollector<Pair<Boolean, String>>) {
                viewModel.stateFlow.collect(FlowPairMapper(collector))
            }
        }
        // If a newer distinct pair arrives while an updateTrackPoints call is still running,
        // collectLatest cancels that call.
        pairs.distinctUntilChanged().collectLatest(CreateFoodProdPairCollector(viewModel))
    }
}
