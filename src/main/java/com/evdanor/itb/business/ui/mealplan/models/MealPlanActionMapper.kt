/*
 * Builds function values that turn items into Rx work. Tracker items become one Completable of
 * sequential saves. Each recipe becomes a Single that reloads it by id and copies the loaded
 * ingredients onto the object passed in.
 */
package com.evdanor.itb.business.ui.mealplan.models

import api2.Loaders
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import io.reactivex.Completable
import io.reactivex.Single

class MealPlanActionMapper(private val owner: MealPlanRepositories) {

    /**
     * Completable.concat subscribes to each save only after the previous one completes, in list
     * order. An empty list completes at once, and an error ends the chain before the remaining
     * saves run.
     */
    fun importBulkLogs(): (List<TrackerItem>) -> Completable {
        return { value ->
            Completable.concat(value.map(owner.trackerRepository::saveTrackerItem))
        }
    }

    /**
     * Loads through Loaders.loader.api. The Spoonacular variant uses owner.recipeRepository
     * instead.
     */
    fun importRecipes(): (Recipe) -> Single<Recipe> {
        return { value ->
            Loaders.loader
                .api
                .getRecipe(value.id)
                // Take the ingredients from the freshly loaded recipe
                .map(RecipeIngredientMapper(value))
        }
    }

    /**
     * The Single emits the argument itself with its ingredients replaced, not the object returned
     * by loadRecipe.
     */
    fun importSpoonacularRecipes(): (SpoonacularRecipe) -> Single<SpoonacularRecipe> {
        return { value ->
            owner.recipeRepository
                .loadRecipe(value.id)
                .map(SpoonacularIngredientMapper(value))
        }
    }

}
