/*
 * Forwards only non-null recipes to the upstream collector and silently drops nulls, so downstream
 * code receives a non-nullable type.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.flow.FlowCollector

class RecipeNonNullFilter(
    val upstream: FlowCollector<SpoonacularRecipe>,
) : FlowCollector<SpoonacularRecipe?> {
    override suspend fun emit(value: SpoonacularRecipe?) {
        value?.let { upstream.emit(it) }
    }

}
