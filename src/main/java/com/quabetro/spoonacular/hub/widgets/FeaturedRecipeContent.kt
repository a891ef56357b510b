/*
 * Shows one recipe as a grid item card with two separate tap paths: tapping the card passes the
 * recipe to the caller's onTapped, while the favorite button reports it to the view model through
 * onRecipeClick.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import recipemodel.RecipeUiModel

@Composable
internal fun LazyGridItemScope.FeaturedRecipeContent(
    recipe: RecipeUiModel,
    onTapped: (RecipeUiModel) -> Unit,
    viewModel: ObroRexViewModel,
) {
    SpoonacularRecipeCard(
        modifier = Modifier.padding(horizontal = 20.dp).clickable { onTapped.invoke(recipe) },
        model = recipe,
        showFavoriteButton = true,
        onFavoriteClicked = { viewModel.onRecipeClick(recipe) }
    )
}
