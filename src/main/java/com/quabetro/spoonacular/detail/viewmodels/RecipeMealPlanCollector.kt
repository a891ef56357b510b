/*
 * Wraps each recipe in a RecipeUiModel together with the view model's trackingType and isEditable,
 * then emits it to the delegate. Both values are read at each emission, so a change to them shows
 * only with the next recipe.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.flow.FlowCollector
import recipemodel.RecipeUiModel

class RecipeMealPlanCollector(
    val delegate: FlowCollector<RecipeUiModel>,
    val viewModel: SpoonacularDetailProdViewModel
) : FlowCollector<SpoonacularRecipe> {
    override suspend fun emit(value: SpoonacularRecipe) {
        delegate.emit(
            RecipeUiModel(
                value,
                viewModel.trackingType,
                viewModel.isEditable
            )
        )
    }
}
