/*
 * Search event holding loaded recipe models plus the loadingNext flag.
 */
package com.quabetro.spoonacular.search

import recipemodel.RecipeUiModel

data class Recipes(
    val recipes: List<RecipeUiModel>,
    val loadingNext: Boolean,
) : SearchUiEvent
