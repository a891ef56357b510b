/*
 * Turns each incoming view state into an (isZeroBites, overrideBitesValue) pair for the downstream
 * collector.
 */
package com.quabetro.search.createfood

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class FlowPairMapper(val downstream: FlowCollector<Pair<Boolean, String>>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a CreateFoodViewState throws ClassCastException here.
        val state = value as CreateFoodViewState
        downstream.emit(
            Pair(state.isZeroBites, state.overrideBitesValue)
        )
    }
}
