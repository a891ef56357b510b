/*
 * Sends every featured-recipes value from the view model to a FlowEventDispatcher built with the
 * view model and 7.
 */
package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.business.ui.FlowEventDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine function that collects featured recipes state.
 */
class HubStateCollector(
    private val viewModel: ObroRexProdViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until that flow completes or the caller is cancelled.
        viewModel._featuredRecipes.collect(FlowEventDispatcher(viewModel, 7))
    }
}
