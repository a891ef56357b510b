/*
 * Builds an ingredient entry for recipe creation from a Spoonacular recipe, a stored food or a
 * custom recipe, with each constructor tagging the matching source. Gson writes recipeId under the
 * key recipe_id.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.IngredientSource
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.FoodSource
import com.google.gson.annotations.SerializedName

data class CreateRecipeIngredient(
    var id: String? = null,
    var name: String = "",
    @field:SerializedName("recipe_id") var recipeId: String? = null,
    var amount: Double = 0.0,
    var amountServingSize: String? = null,
    var points: Double? = null,
    var source: IngredientSource,
    var isZero: Boolean? = null,
) {
    /**
     * Recipe-based entries keep the recipe's id in recipeId and leave id null. A missing amount
     * becomes 1.0.
     */
    constructor(spoonacular: SpoonacularRecipe) : this(
        name = spoonacular.name.orEmpty(),
        recipeId = spoonacular.id,
        amount = spoonacular.amount ?: 1.0,
        source = IngredientSource.SPOONACULAR_RECIPE,
    )

    /**
     * Only food-based entries fill id, amountServingSize and isZero.
     */
    constructor(food: Food) : this(
        id = food.id,
        name = food.name.orEmpty(),
        amount = food.amount,
        amountServingSize = food.amountServingSize,
        source = when (food.sourceType) {
            // Any food source other than CUSTOM or V5 maps to INTERNAL.
            FoodSource.CUSTOM -> IngredientSource.CUSTOM
            FoodSource.V5 -> IngredientSource.V5
            else -> IngredientSource.INTERNAL
        },
        isZero = food.isZero,
    )

    constructor(recipe: Recipe) : this(
        name = recipe.name.orEmpty(),
        recipeId = recipe.id,
        amount = recipe.amount ?: 1.0,
        source = IngredientSource.CUSTOM_RECIPE,
    )
}
