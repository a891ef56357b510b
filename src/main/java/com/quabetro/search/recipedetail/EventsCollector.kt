/*
 * Collects the flow into a RecipeDetailFlowCollector built with 1, where StateCollector passes 0;
 * collect suspends until the flow ends or the scope is cancelled.
 */
package com.quabetro.search.recipedetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class EventsCollector(
    private val flow: Flow<Any>,
    private val fragment: RecipeDetailFragment,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(RecipeDetailFlowCollector(scope, fragment, 1))
    }
}
