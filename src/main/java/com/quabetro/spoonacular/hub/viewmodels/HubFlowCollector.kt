package com.quabetro.spoonacular.hub.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine function that collects the suggested recipes flow into the widget state.
 */
class HubFlowCollector(
    private val viewModel: ObroRexProdViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Returns only when suggestedRecipes completes. Every value is forwarded to widgetState.
        viewModel.suggestedRecipes
            .collect(viewModel.widgetState)
    }
}
