/*
 * Builds one fixed sample Recipe. It holds one ingredient of each RecipeIngredientType variant
 * used here, a Food and a SpoonacularRecipe, plus a note and three direction steps.
 */
package com.evdanor.itb.common.entities.ext

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.RecipeIngredientType

fun Recipe.Companion.testItem(): Recipe {
    return Recipe()
        .apply {
            // The id is fixed, so every call returns a recipe with the same id "123".
            id = "123"
            name = "MOck Model"
            description = "Mock Description"
            prepTime = 10
            difficulty = 2
            servings = 2

            // The Food variant takes an IngredientFood, so the sample Food is first converted with
            // createIngredientFoodFromOther.
            val foodIngredient =
                RecipeIngredientType.Food(IngredientFood.createIngredientFoodFromOther(Food.testItem("123","parmesan Cheese")))

            val spoonacularRecipe = SpoonacularRecipe.testItem("1234", name = "This is a spoonacular recipe")

            // The ingredients list is ordered: the Food entry comes first and the Spoonacular
            // entry second.
            this.ingredients = listOf(
                foodIngredient,
                RecipeIngredientType.Spoonacular(
                    spoonacularRecipe
                )
            )
            note = "This is my note"
            direction = listOf("Do this first","Then this second","And to finish this other thing")

        }
}
