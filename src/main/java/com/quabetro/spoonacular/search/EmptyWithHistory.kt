/*
 * Search event carrying past query strings and previously tapped recipes.
 */
package com.quabetro.spoonacular.search

import recipemodel.RecipeUiModel

data class EmptyWithHistory(val searchHistory: List<String>, val tapHistory: List<RecipeUiModel>) : SearchUiEvent
