/*
 * Collects the flow into a RecipeDetailFlowCollector built with 0, where EventsCollector passes 1;
 * collect suspends until the flow ends or the scope is cancelled.
 */
package com.quabetro.search.recipedetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class StateCollector(
    private val flow: Flow<Any>,
    private val fragment: RecipeDetailFragment,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(RecipeDetailFlowCollector(scope, fragment, 0))
    }
}
