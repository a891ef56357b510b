/*
 * Receives fragment results as (request key, bundle) pairs and forwards the parcelled foods,
 * recipes or Spoonacular recipes they carry to the fragment's view model. The kind fixed at
 * construction decides which bundle key is read and which view-model method runs, and the request
 * key string is ignored. A missing or null entry leaves the view model untouched.
 */
package com.quabetro.search.createrecipe

import android.os.Bundle
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe

/**
 * Implementing Function2<String, Bundle, Unit> gives an instance the shape of a fragment result
 * callback, so it can be registered directly.
 */
class CreateRecipeResultListener(
    private val obj: CreateRecipeFragment,
    private val kind: Int
) : Function2<String, Bundle, Unit> {

    /**
     * Kinds 0 to 2 read whole lists, while kinds 3 to 5 read one item and wrap it in a one-element
     * list so the same add methods serve both cases.
     */
    override fun invoke(s: String, bundle: Bundle) {
        when (this.kind) {
            0 -> {
                // An empty list is still forwarded; only a missing key is skipped.
                val foods: List<Food>? = bundle.getParcelableArrayList("food_list")
                if (foods != null) {
                    this.obj.prodViewModel.addFoodIngredients(foods)
                }
            }

            1 -> {
                val recipes: List<Recipe>? = bundle.getParcelableArrayList("recipe_list")
                if (recipes != null) {
                    this.obj.prodViewModel.addRecipeIngredients(recipes)
                }
            }

            2 -> {
                val spoonacularRecipes: List<SpoonacularRecipe>? =
                    bundle.getParcelableArrayList("spoonacular_list")
                if (spoonacularRecipes != null) {
                    this.obj.prodViewModel.addSpoonacularIngredients(
                        spoonacularRecipes
                    )
                }
            }

            3 -> {
                val food: Food? = bundle.getParcelable("food")
                if (food != null) {
                    val ingredient: List<Food> = listOf(food)
                    this.obj.prodViewModel.addFoodIngredients(ingredient)
                }
            }

            4 -> {
                val recipe: Recipe? = bundle.getParcelable("recipe")
                if (recipe != null) {
                    val ingredient: List<Recipe> = listOf(recipe)
                    this.obj.prodViewModel.addRecipeIngredients(ingredient)
                }
            }

            5 -> {
                val recipe: SpoonacularRecipe? = bundle.getParcelable("spoonacular_recipe")
                if (recipe != null) {
                    val ingredient: List<SpoonacularRecipe> = listOf(recipe)
                    this.obj.prodViewModel.addSpoonacularIngredients(ingredient)
                }
            }

            // Reads the same "recipe" key as kind 4, but replaces an existing ingredient instead
            // of adding one.
            6 -> {
                val recipe: Recipe? = bundle.getParcelable("recipe")
                recipe?.let {
                    this.obj.prodViewModel.changeRecipeIngredient(it)
                }
            }

            else -> {
                // Every kind outside 0 to 6 lands here: only the first entry of spoonacular_list
                // changes an ingredient, any further entries are dropped, and an empty list does
                // nothing.
                val recipes: List<SpoonacularRecipe>? =
                    bundle.getParcelableArrayList("spoonacular_list")
                if (recipes != null) {
                    recipes.firstOrNull()?.let {
                        this.obj.prodViewModel.changeSpoonacularIngredient(it)
                    }
                }
            }
        }
    }
}
