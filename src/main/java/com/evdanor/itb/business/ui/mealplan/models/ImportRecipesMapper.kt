/*
 * Two function objects that save a list of recipes for a user by wrapping SaveRecipesCompletable
 * in a Completable and subscribing right away. They differ only in the recipe type they accept and
 * the last argument passed, 1 for Recipe and 0 for SpoonacularRecipe.
 */
package com.evdanor.itb.business.ui.mealplan.models

import com.evdanor.itb.business.repository.SaveRecipesCompletable
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import io.reactivex.Completable

class ImportRecipesMapper(
    private val owner: MealPlanRepositories,
    private val user: User,
) : (List<Recipe>) -> Unit {

    override fun invoke(value: List<Recipe>) {
        // Subscribing with no callbacks starts the save inside invoke, and invoke returns Unit, so
        // callers cannot observe when or whether it finishes.
        Completable.create(SaveRecipesCompletable(value, owner.recipeRepository, user.id, 1)).subscribe()
    }
}

class ImportSpoonacularRecipesMapper(
    private val owner: MealPlanRepositories,
    private val user: User,
) : (List<SpoonacularRecipe>) -> Unit {

    override fun invoke(value: List<SpoonacularRecipe>) {
        Completable.create(SaveRecipesCompletable(value, owner.recipeRepository, user.id, 0)).subscribe()
    }
}
