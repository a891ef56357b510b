package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import recipemodel.RecipeUiModel

/**
 * One recipe card of a hub section's row (MultiScreenLambda 4): a tap opens the recipe, the heart
 * favorites it.
 */
class RecipeListItem(
    private val recipes: List<RecipeUiModel>,
    private val onRecipeClicked: (RecipeUiModel) -> Unit,
    private val onRecipeFavorited: (RecipeUiModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val recipe = recipes[index]
        // key ties each card's composition state to its recipeID, so the state follows the
        // recipe rather than its position when the list changes.
        key(recipe.recipe.id) {
            SpoonacularRecipeCard(
                modifier = Modifier.clickable {
                    onRecipeClicked(recipe)
                },
                model = recipe,
                showFavoriteButton = true,
                onFavoriteClicked = {
                    onRecipeFavorited(recipe)
                }
            )
        }
    }
}
