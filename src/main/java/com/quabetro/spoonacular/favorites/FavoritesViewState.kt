package com.quabetro.spoonacular.favorites

/**
 * The state FavoritesContent reads. isLoading also marks a refresh in progress.
 */
data class FavoritesViewState(
    val isLoading: Boolean,
    val recipes: List<Recipe>
)
