/*
 * Passes non-null recipes on to the upstream collector and drops null ones, narrowing the type to
 * non-nullable SpoonacularRecipe.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.flow.FlowCollector

class SelectedRecipeNonNullFilter(
    val upstream: FlowCollector<SpoonacularRecipe>,
) : FlowCollector<SpoonacularRecipe?> {
    override suspend fun emit(value: SpoonacularRecipe?) {
        value?.let { upstream.emit(it) }
    }

}
