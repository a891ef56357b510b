/*
 * Holds a recipe as a mutable request body and builds one from a stored Recipe through fromRecipe.
 * The defaults give an empty name, empty lists and one serving. fromRecipe overwrites every field,
 * turning missing text and lists into empty values and each typed ingredient into a
 * CreateRecipeIngredient.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.entities.Recipe

data class RecipeRequest(
    var id: String? = null,
    var name: String = "",
    var direction: MutableList<String> = mutableListOf(),
    var isDeleted: Boolean = false,
    var mealType: Int = 0,
    var servings: Int = 1,
    var userCollection: Boolean = false,
    var isSynced: Boolean = false,
    var ingredients: MutableList<CreateRecipeIngredient> = mutableListOf(),
    var averageRating: Double? = null,
    var cookTime: Int? = null,
    var day: Int? = null,
    var description: String? = null,
    var difficulty: Int? = null,
    var isFavorite: Boolean? = null,
    var logo: String? = null,
    var meal: Int? = null,
    var note: String? = null,
    var ownerId: String? = null,
    var prepTime: Int? = null,
    var userId: String? = null,
    var userRating: Int? = null,
) {
    companion object {
        /**
         * Starts from a default instance and assigns all fields inside apply, so any field not set
         * below would keep its constructor default.
         */
        fun fromRecipe(recipe: Recipe) = RecipeRequest().apply {
            // An empty id is sent as no id at all
            this.id = recipe.id.takeIf { it.isNotEmpty() }
            this.name = recipe.name.orEmpty()
            // toMutableList makes a new list, so editing the request's directions leaves the
            // recipe's list untouched; a null list becomes empty.
            this.direction = recipe.direction?.toMutableList() ?: mutableListOf()
            this.isDeleted = recipe.isDeleted
            this.mealType = recipe.mealType
            this.servings = recipe.servings
            this.userCollection = recipe.userCollection
            this.isSynced = recipe.isSynced
            this.ingredients =
                recipe.ingredients
                    ?.map {
                        // The when has no else branch, so it must cover every ingredient variant;
                        // Recipe and Spoonacular entries both pass their recipe, and Food entries
                        // pass their food.
                        when (it) {
                            is RecipeIngredientType.Food -> CreateRecipeIngredient(it.food)
                            is RecipeIngredientType.Recipe -> CreateRecipeIngredient(it.recipe)
                            is RecipeIngredientType.Spoonacular ->
                                CreateRecipeIngredient(it.recipe)
                        }
                    }
                    ?.toMutableList() ?: mutableListOf()
            // The optional fields from here on are copied unchanged, so nulls stay null.
            this.averageRating = recipe.averageRating
            this.cookTime = recipe.cookTime
            this.day = recipe.day
            this.description = recipe.description
            this.difficulty = recipe.difficulty
            this.isFavorite = recipe.isFavorite
            this.logo = recipe.logo
            this.meal = recipe.meal
            this.note = recipe.note
            this.ownerId = recipe.ownerId
            this.prepTime = recipe.prepTime
            this.userId = recipe.userId
            this.userRating = recipe.userRating
        }
    }
}
