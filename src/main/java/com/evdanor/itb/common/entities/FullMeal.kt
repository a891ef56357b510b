/*
 * Holds the plan items for one day and meal, split into recipes, foods, custom foods and custom
 * recipes. The emptiness check, image pick and id lookups all scan these four lists. The image is
 * taken from recipes first, then custom recipes, then foods, then custom foods.
 */
package com.evdanor.itb.common.entities

data class FullMeal(
    val mealType: MealType,
    val day: Int,
    val recipes: List<SpoonacularWithServings>,
    val foods: List<FoodWithServings>,
    val customFoods: List<FoodWithServings>,
    val customRecipes: List<RecipeWithServings>
) {

    /** Whether this meal is empty. */
    val isEmpty: Boolean
        get() = recipes.isEmpty() && foods.isEmpty() && customFoods.isEmpty() && customRecipes.isEmpty()

    /** Returns the first available non-null image. */
    val image: String?
        get() = recipes.find { it.photo != null }?.photo
            ?: customRecipes.find { it.photo != null }?.photo
            ?: foods.find { it.photo != null }?.photo
            ?: customFoods.find { it.photo != null }?.photo

    /**
     * Matches against mealItemId, which for foods is the guid when present and otherwise the id.
     */
    fun containsAny(id: String): Boolean {
        return containsFoodWithId(id) || containsRecipeWithId(id)
    }

    fun containsFoodWithId(id: String): Boolean {
        return foods.any { it.mealItemId == id } || customFoods.any { it.mealItemId == id }
    }

    fun containsRecipeWithId(id: String): Boolean {
        return recipes.any { it.mealItemId == id } || customRecipes.any { it.mealItemId == id }
    }

    companion object {
        /**
         * Gives a meal with all four lists empty, so isEmpty is true and image is null.
         */
        fun empty(mealType: MealType, day: Int): FullMeal {
            return FullMeal(mealType, day, listOf(), listOf(), listOf(), listOf())
        }
    }
}
