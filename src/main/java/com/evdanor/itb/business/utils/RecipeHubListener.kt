package com.evdanor.itb.business.utils

import com.evdanor.itb.common.db.entities.SpoonacularRecipe

/**
 * The recipe hub list's taps: a recipe, its favourite heart (with the section's position and the card's), a section's
 * "see all", and the upgrade banner.
 */
interface RecipeHubListener {
    fun onRecipeClick(recipe: SpoonacularRecipe, index: Int, size: Int)
    fun onFavoriteClick(recipe: SpoonacularRecipe, index: Int, size: Int)
    fun openRecipeResults(name: String, type: String, recipeList: List<SpoonacularRecipe>)
    fun onUpgradeClick()
}
