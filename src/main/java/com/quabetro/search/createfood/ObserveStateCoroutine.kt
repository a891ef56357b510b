/*
 * Keeps the save-button flag in viewState in step with whether stateFlow's current state is valid.
 */
package com.quabetro.search.createfood

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

internal class ObserveStateCoroutine(
    private val viewModel: CreateFoodProdViewModel,
) {
    suspend fun run() {
        // distinctUntilChanged drops repeats, so viewState is written only when validity flips,
        // and the copy starts from stateFlow's latest value, not the state that produced the flag.
        flow<Boolean> { viewModel.stateFlow.collect(ValiditySwitchCollector(this)) }.distinctUntilChanged().collectLatest { isSaveButtonEnabled: Boolean ->
            val state = viewModel.stateFlow.value
            viewModel.viewState.value = state.copy(
                isSaveButtonEnabled = isSaveButtonEnabled,
            )
        }
    }
}
