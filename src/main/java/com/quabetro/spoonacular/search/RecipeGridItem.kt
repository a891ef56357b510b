/*
 * Adds one clickable recipe card per item to a lazy grid and hands the clicked model to the
 * caller; favourite taps do nothing here.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.Modifier
import com.quabetro.spoonacular.hub.widgets.SpoonacularRecipeCard
import recipemodel.RecipeUiModel

fun LazyGridScope.recipeGridItems(
    items: List<RecipeUiModel>,
    viewModel: SearchViewModel,
    onRecipeClicked: (RecipeUiModel) -> Unit,
) {
    // Composing each item also calls selectTab with that item's index in the list.
    itemsIndexed(items) { index, item ->
        viewModel.selectTab(index)

        SpoonacularRecipeCard(
            modifier = Modifier.clickable {
                onRecipeClicked(item)
            },
            model = item,
            onFavoriteClicked = {},
        )
    }
}
