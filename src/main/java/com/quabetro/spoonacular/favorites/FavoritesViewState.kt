/*
 * Holds the favourites screen snapshot: whether a reload is running and which recipes to show.
 */
package com.quabetro.spoonacular.favorites

import recipemodel.RecipeUiModel

data class FavoritesViewState(
    val isLoading: Boolean,
    val recipes: List<RecipeUiModel>
)
