/*
 * A mapper that copies the ingredients of a loaded recipe onto a held recipe, and a predicate that
 * matches recipe-type ingredients by recipe id.
 */
package com.evdanor.itb.business.ui.mealplan.models

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.RecipeIngredientType

class RecipeIngredientMapper(private val recipe: Recipe) : (Recipe) -> Recipe {
    override fun invoke(value: Recipe): Recipe {
        // Mutates and returns the held instance, so every field except ingredients stays as the
        // caller passed it.
        return recipe.apply {
            ingredients = value.ingredients
        }
    }
}

class RecipeIngredientMatcher(private val recipe: Recipe) : (RecipeIngredientType) -> Boolean {
    override fun invoke(value: RecipeIngredientType): Boolean {
        return value is RecipeIngredientType.Recipe && value.recipe.id == recipe.id
    }
}
