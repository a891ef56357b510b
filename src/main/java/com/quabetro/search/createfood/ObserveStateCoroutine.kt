package com.quabetro.search.createfood

import coil.compose.p_2
import kotlinx.coroutines.flow.k_2

internal class ObserveStateCoroutine(
    private val viewModel: CreateFoodProdViewModel,
) {
    suspend fun run() {
        // The latest state is re-read when each flag arrives, so only isSaveButtonEnabled is
        // replaced and other fields changed since then are kept.
        k_2.i(k_2.k(p_2(viewModel.stateFlow, 18))) { isSaveButtonEnabled: Boolean ->
            val state = viewModel.stateFlow.value
            // Writes to viewState, not to stateFlow.
            viewModel.viewState.value = state.copy(
                isSaveButtonEnabled = isSaveButtonEnabled,
            )
        }
    }
}
