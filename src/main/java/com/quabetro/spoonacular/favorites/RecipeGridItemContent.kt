/*
 * Draws one cell of the favorites grid from an index into a fixed recipe list. Tapping the card
 * sends that recipe to onRecipeClicked, while the card's favorite action does nothing here.
 */
package com.quabetro.spoonacular.favorites

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quabetro.spoonacular.hub.widgets.SpoonacularRecipeCard
import recipemodel.RecipeUiModel

class RecipeGridItemContent(
    private val items: List<RecipeUiModel>,
    private val onRecipeClicked: (RecipeUiModel) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The index must be within items, or this throws.
        val recipe = items[index]
        SpoonacularRecipeCard(
            modifier = Modifier.clickable { onRecipeClicked.invoke(recipe) },
            model = recipe,
            onFavoriteClicked = {}
        )
    }
}
