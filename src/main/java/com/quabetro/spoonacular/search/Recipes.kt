package com.quabetro.spoonacular.search

/**
 * Results state carrying recipe cards together with the loadingNext flag.
 */
internal data class Recipes(
    val recipes: ArrayList<RecipeCardItem>,
    val loadingNext: Boolean,
) : SearchUiEvent
