/*
 * Passes a tapped RecipeUiModel to the view model's onRecipeClick. Every switchId, including
 * unknown ones, takes that same call, so the id never changes what happens.
 */
package com.quabetro.spoonacular.hub.widgets

import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import recipemodel.RecipeUiModel

internal class ViewModelCallbackLambda(
    private val viewModel: ObroRexViewModel,
    private val switchId: Int,
) : (RecipeUiModel) -> Unit {
    override fun invoke(item: RecipeUiModel) {
        when (switchId) {
            0 -> {
                viewModel.onRecipeClick(item)
            }
            1 -> {
                viewModel.onRecipeClick(item)
            }
            else -> {
                viewModel.onRecipeClick(item)
            }
        }
    }
}
