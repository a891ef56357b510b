/*
 * Wraps recipe saving as a suspend function object that can be launched in a coroutine. When the
 * save completes, the saved recipe, which may be null, goes to a callback.
 */
package com.quabetro.search.createrecipe

import com.evdanor.itb.common.db.entities.Recipe
import kotlinx.coroutines.CoroutineScope

class RecipeActionLambda(
    private val onRecipeAction: (Recipe?) -> Unit,
    private val viewModel: CreateRecipeViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The callback runs only after saveRecipe returns, in the same coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onRecipeAction(viewModel.saveRecipe())
    }
}
