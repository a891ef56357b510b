/*
 * Spoonacular counterpart of the recipe pair: a mapper that copies freshly loaded ingredients onto
 * the held SpoonacularRecipe, and a predicate that matches Spoonacular ingredients with the same
 * id.
 */
package com.evdanor.itb.business.ui.mealplan.models

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.RecipeIngredientType

class SpoonacularIngredientMapper(
    private val recipe: SpoonacularRecipe
) : (SpoonacularRecipe) -> SpoonacularRecipe {

    override fun invoke(value: SpoonacularRecipe): SpoonacularRecipe {
        return recipe.apply {
            ingredients = value.ingredients
        }
    }
}

class SpoonacularIngredientMatcher(
    private val recipe: SpoonacularRecipe
) : (RecipeIngredientType) -> Boolean {

    override fun invoke(value: RecipeIngredientType): Boolean {
        // A Recipe-type ingredient with an equal id does not match, because the type check comes
        // first.
        return value is RecipeIngredientType.Spoonacular && value.recipe.id == recipe.id
    }
}
