/*
 * Serves as a no-argument click callback: each call launches a coroutine in coroutineScope that
 * runs one view model action picked by caseIndex, then onActionDone.
 */
package com.quabetro.search.recipedetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecipeDetailActionLauncher(
    private val coroutineScope: CoroutineScope,
    private val viewModel: RecipeDetailViewModel,
    private val onActionDone: () -> Unit,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Indices 0 and 2 delete the recipe; any other value, negatives included, runs
        // performAction.
        when (caseIndex) {
            0, 2 -> coroutineScope.launch {
                viewModel.deleteRecipe()
                // This runs only after the call returns, inside the same coroutine.
                onActionDone()
            }
            1, 3 -> coroutineScope.launch {
                viewModel.performAction()
                onActionDone()
            }
            else -> coroutineScope.launch {
                viewModel.performAction()
                onActionDone()
            }
        }
    }
}
