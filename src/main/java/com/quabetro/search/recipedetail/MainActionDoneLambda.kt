/*
 * Runs the view model's recipe deletion, then the completion callback, in that order.
 */
package com.quabetro.search.recipedetail

import kotlinx.coroutines.CoroutineScope

class MainActionDoneLambda(
    private val viewModel: RecipeDetailViewModel,
    private val onMainActionDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteRecipe()
        onMainActionDone()
    }
}
