/*
 * Builds a sample SpoonacularRecipe whose id and name can be chosen. All other fields are fixed:
 * image, servings, time, cuisine and allergy tags, four directions, nutrition values, three
 * ingredients, rating, favorite flag and amount.
 */
package com.evdanor.itb.common.entities.ext

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.IngredientFood
import java.util.UUID

/**
 * Without an id argument, each call gets a new random UUID string as its id.
 */
fun SpoonacularRecipe.Companion.testItem(id: String = UUID.randomUUID().toString(), name: String = "HEY I'm test Spoonacular"): SpoonacularRecipe {
    return SpoonacularRecipe().apply {
        this.id = id
        this.name = name
        this.image = "https://spoonacular.com/recipeImages/537549-556x370.jpg"
        this.servings = 2
        this.totalTime= 10
        this.cuisines = listOf("Vegetarian", "Vegan")
        this.allergies = listOf("Dairy Free", "Gluten Free")
        this.direction = listOf(
            "In a food processor, process kale into small chopped pieces",
            "To make dressing, stir lemon juice, olive oil, honey, salt and pepper together in a large bowl",
            "Add chopped kale, currants, pine nuts and parmesan to bowl with dressing",
            "Serve with wine"
        )
        // These nutrition numbers are constants; nothing here computes them from the ingredients.
        this.calories = 332.0
        this.protein = 12.0
        this.totalFat = 30.0
        this.carbs = 15.0
        this.fiber = 2.9
        this.sugar = 20.7
        this.satFat = 4.3
        this.cholesterol = 5.0
        this.sodium = 3.0
        // The three ingredients have ids "123", "124" and "125". The first two share the same
        // name, and the third has a much longer one.
        this.ingredients = listOf(
            IngredientFood.createIngredientFoodFromOther(Food.testItem("123", name = "parmesan Cheese")),
            IngredientFood.createIngredientFoodFromOther(Food.testItem("124", name = "parmesan Cheese")),
            IngredientFood.createIngredientFoodFromOther(Food.testItem("125", name = "Parmesan Cheese with very long name and bacon"))
        )
        this.averageRating = 3.5
        // The recipe starts as not a favorite, with an amount of 3.0.
        isFavorite = false
        amount = 3.0
    }
}
