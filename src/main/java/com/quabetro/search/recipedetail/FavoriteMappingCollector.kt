/*
 * Adapts a RecipeDetailModel collector onto a Boolean? one, emitting only each model's recipe
 * isFavorite flag to upstream.
 */
package com.quabetro.search.recipedetail

import kotlinx.coroutines.flow.FlowCollector
import recipemodel.RecipeDetailModel

internal class FavoriteMappingCollector(
    private val upstream: FlowCollector<Boolean?>,
) : FlowCollector<RecipeDetailModel> {
    override suspend fun emit(value: RecipeDetailModel) {
        upstream.emit(value.recipe.isFavorite)
    }
}
