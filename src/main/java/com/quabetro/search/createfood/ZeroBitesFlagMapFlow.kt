/*
 * Maps each incoming view state to its isZeroBites flag and emits that flag to the wrapped
 * collector.
 */
package com.quabetro.search.createfood

import kotlinx.coroutines.flow.FlowCollector

internal class ZeroBitesFlagMapFlow(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<CreateFoodViewState> {
    override suspend fun emit(state: CreateFoodViewState) {
        upstream.emit(state.isZeroBites)
    }
}
