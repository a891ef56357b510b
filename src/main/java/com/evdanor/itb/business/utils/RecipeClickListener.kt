package com.evdanor.itb.business.utils

import com.evdanor.itb.common.db.entities.SpoonacularRecipe

/** Told the recipe a results row was tapped on. */
interface RecipeClickListener {
    fun onRecipeClick(recipe: SpoonacularRecipe)
}
