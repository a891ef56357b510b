/*
 * Declares plain data classes for click, long-click and removal events on foods, recipes and
 * Spoonacular recipes. Click events carry the item with its servings. Long-click events also carry
 * a position, and removal events carry the bare entity and a position.
 */
package com.evdanor.itb.common.eventbus

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.RecipeWithServings
import com.evdanor.itb.common.entities.SpoonacularWithServings

class MealEvents {
    class FoodClick(
        val foodWithServings: FoodWithServings
    )
    class FoodLongClick(
        val food: FoodWithServings,
        val position: Int
    )
    /**
     * Unlike the click events, this holds the plain Food rather than FoodWithServings.
     */
    class FoodRemoved(
            val food: Food,
            val position: Int
    )
    class RecipeClick(
        val recipe: RecipeWithServings
    )
    class RecipeLongClick(
        val recipe: RecipeWithServings,
        val position: Int
    )
    /**
     * Like FoodRemoved, this holds the plain Recipe rather than RecipeWithServings.
     */
    class RecipeRemoved(
            val recipe: Recipe,
            val position: Int
    )
    class SpoonacularRecipeClick(
        val spoonacularRecipe: SpoonacularWithServings
    )
    class SpoonacularRecipeLongClick(
        val recipe: SpoonacularWithServings,
        val position: Int
    )
    class SpoonacularRecipeRemoved(
        val recipe: SpoonacularRecipe,
        val position: Int
    )
}
