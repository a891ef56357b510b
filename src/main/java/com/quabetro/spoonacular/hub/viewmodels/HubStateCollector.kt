package com.quabetro.spoonacular.hub.viewmodels

import recipemodel.RecipeUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine function that collects featured recipes state.
 */
class HubStateCollector(
    private val viewModel: ObroRexProdViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as featuredRecipes keeps emitting. The body is FlowEventDispatcher's kind 7, which
        // stays out of the build with the other parts' screens it serves.
        viewModel._featuredRecipes.collect { source ->
            // An empty list leaves the featured recipe and the grid unchanged.
            if (source.isEmpty()) return@collect
            // The first recipe is featured, the rest are listed.
            val mutable = source.toMutableList()
            viewModel.selectedRecipeState.value =
                RecipeUiModel(mutable.removeAt(0), viewModel.currentLossPlan(), viewModel.usesDecimals())
            viewModel._widgetState.value = mutable.map { RecipeUiModel(it, viewModel.currentLossPlan(), viewModel.usesDecimals()) }
        }
    }
}
