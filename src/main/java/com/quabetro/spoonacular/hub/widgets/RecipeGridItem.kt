/*
 * Produces the indexed lazy-grid item content that shows one recipe card from the shared recipe
 * list, with two-column edge padding and two deferred actions: one for tapping the card and one
 * for the card's own action.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quabetro.search.createrecipe.DeferredClickAction
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import recipemodel.RecipeUiModel

internal fun RecipeGridItem(
    onItemClick: (SpoonacularRecipe) -> Unit,
    recipesState: State<List<RecipeUiModel>>,
    viewModel: ObroRexViewModel,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    // Two-column grid: only the side facing the screen edge gets padding
    val column = index % 2
    val padded = Modifier.padding(
        start = if (column == 0) 20.dp else 0.dp,
        end = if (column == 1) 20.dp else 0.dp,
    )
    val onClick = remember(onItemClick, recipesState, index) {
        DeferredClickAction(index, 1, onItemClick, recipesState)
    }
    val clickableModifier = padded.clickable(onClick = { onClick() })
    val recipe = recipesState.value[index]
    val onCardAction = remember(viewModel, recipesState, index) {
        DeferredClickAction(index, 2, viewModel, recipesState)
    }
    SpoonacularRecipeCard(
        clickableModifier,
        recipe,
        true,
        { onCardAction() },
    )
}
