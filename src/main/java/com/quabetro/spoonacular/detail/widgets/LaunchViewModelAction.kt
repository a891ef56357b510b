/*
 * Turns one of three view-model actions into a no-argument callback that launches it in the given
 * coroutine scope.
 */
package com.quabetro.spoonacular.detail.widgets

import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchViewModelAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: SpoonacularDetailViewModel,
    private val callback: () -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Mode 0 runs MealPlanCheckAction, 1 runs TrackSuccessAction and any other value runs
        // MealPlanFinishedAction; invoke returns without waiting for the launched job.
        when (mode) {
            0 -> coroutineScope.launch { MealPlanCheckAction(viewModel, callback) }
            1 -> coroutineScope.launch { TrackSuccessAction(viewModel, callback) }
            else -> coroutineScope.launch { MealPlanFinishedAction(viewModel, callback) }
        }
    }
}
