/*
 * Holds the Spoonacular recipe DAO that SaveMealPlanUseCase uses to insert plan recipes.
 */
package app.callbacks4

import app.db.dao.SpoonacularRecipeDao

class SpoonacularSource(
    val spoonacularDao: SpoonacularRecipeDao,
)
