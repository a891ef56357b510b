/*
 * Draws the recipe at an index as a 160dp-wide SpoonacularRecipeCard. Clicking the card builds a
 * RecipeClickAction from that recipe, the view model and onRecipeClicked, then runs it. The
 * favourite button gets an empty handler, so tapping it does nothing here.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.hub.widgets.SpoonacularRecipeCard
import recipemodel.RecipeUiModel

class RecipeCardItem(
    private val items: List<RecipeUiModel>,
    private val viewModel: SearchViewModel,
    private val onRecipeClicked: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index comes from the lazy list and must be a valid position in items.
        val recipeItem = items[index]
        SpoonacularRecipeCard(
            modifier = Modifier
                .width(160.dp)
                .clickable(
                    onClick = { RecipeClickAction(recipeItem, viewModel, onRecipeClicked).invoke() }
                ),
            model = recipeItem,
            onFavoriteClicked = {}
        )
    }
}
