/*
 * Recomputes nutrition for the current serving quantity whenever the recipe or the serving info
 * changes. Null recipes are skipped, and nothing is emitted until both flows have a value.
 */
package com.quabetro.spoonacular.detail.viewmodels

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun SpoonacularDetailProdViewModel.collectNutritionInfo() {
    combine(recipeFlow.filterNotNull(), getServingInfo()) { recipe, updatedServingInfo ->
        recipe.getNutritionalInfoForServings(updatedServingInfo.servingQuantity)
    }.collect(servingInfoFlow)
}
