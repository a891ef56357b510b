/*
 * Holds the recipe DAO that SaveMealPlanUseCase uses to insert custom recipes.
 */
package app.callbacks4

import app.db.dao.RecipeDao

class RecipeSource(
    val recipeDao: RecipeDao,
)
