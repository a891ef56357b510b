/*
 * Inserts recipes as unsynced rows owned by the given user, then completes the emitter. Mode 0
 * treats the list as Spoonacular recipes; any other mode treats it as the user's own recipes.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

@Suppress("UNCHECKED_CAST")
class SaveRecipesCompletable(
    private val recipes: List<*>,
    private val repository: RecipeRepository,
    private val userId: String,
    private val mode: Int,
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when (mode) {
            0 -> {
                val spoonacularRecipes = recipes as List<SpoonacularRecipe>
                // Mutates the caller's objects before the single batch insert. An element of the
                // wrong type throws ClassCastException here.
                for (recipe in spoonacularRecipes) {
                    recipe.userId = userId
                    recipe.isSynced = false
                }
                // If the insert throws, onComplete is not reached, and Completable.create delivers
                // the exception as onError.
                repository.spoonacularRecipeDao.insertList(spoonacularRecipes)
                emitter.onComplete()
                return
            }
            else -> {
                val ownRecipes = recipes as List<Recipe>
                for (recipe in ownRecipes) {
                    recipe.userId = userId
                    recipe.isSynced = false
                }
                repository.recipeDao.insertRecipes(ownRecipes)
                emitter.onComplete()
                return
            }
        }
    }
}
