/*
 * Recomputes the points and their unit whenever the edited nutrition in the UI state changes. It
 * scores the nutrition for the user's loss plan and writes both values into the view model's state
 * flow.
 */
package com.selrovan.calculator

import com.evdanor.itb.common.db.enums.LossPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import lossplan.pointsUnitRes
import app.util5.formatPoints

class NutritionObserver(
    private val viewModel: CalculatorViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // distinctUntilChanged drops emissions whose nutrition equals the previous one, so state
        // changes that leave nutrition equal don't trigger a rescore.
        flow {
            viewModel.uiState.collect(NutritionMapper(this))
        }.distinctUntilChanged()
            .collectLatest { nutrition ->
                val nutritionInfo = com.bumptech.glide.d.g(nutrition)
                // With no current user or no plan, scoring and the unit fall back to
                // CALORIE_COMMAND, and the points text is "0" when there is no user.
                val lossPlan = viewModel.userProvider.currentUser()?.lossPlan ?: LossPlan.CALORIE_COMMAND
                val score = nutritionInfo.scoreFor(lossPlan, false)
                val currentState = viewModel.stateFlow.value
                val newState = currentState.copy(
                    points = viewModel.userProvider.currentUser()?.let { user ->
                        formatPoints(score, user)
                    } ?: "0",
                    pointsUnit = viewModel.resourceFetcher.getString(
                        (viewModel.userProvider.currentUser()?.lossPlan ?: LossPlan.CALORIE_COMMAND).pointsUnitRes()
                    )
                )
                viewModel.stateFlow.value = newState
            }
    }
}
