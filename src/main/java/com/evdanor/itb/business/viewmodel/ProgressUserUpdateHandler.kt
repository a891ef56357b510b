/*
 * Pushes a user's weight settings and loss plan into the progress view model's summary, chart and
 * measurement states, writing each state only when it differs.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User

class ProgressUserUpdateHandler(
    private val viewModel: ProgressViewModel
) {
    suspend fun update(user: User) {
        var currentSummary = viewModel.summaryState.value
        // A change in either the unit or the start weight rewrites both fields together.
        if (currentSummary.weightUnit != user.weightUnit || currentSummary.startWeightLbs != user.startWeightLbs) {
            currentSummary = currentSummary.copy(
                startWeightLbs = user.startWeightLbs,
                weightUnit = user.weightUnit
            )
            viewModel.summaryState.value = currentSummary
        }
        val currentDailyUiState = viewModel.chartState.value
        // A null plan in the state always triggers a write, even if the user's plan is null too.
        if (currentDailyUiState.userLossPlan == null || currentDailyUiState.userLossPlan != user.lossPlan) {
            viewModel.chartState.value = viewModel.chartState.value.copy(userLossPlan = user.lossPlan)
        }
        val currentMeasureTrigger = viewModel.measurementState.value
        if (currentMeasureTrigger.userLossPlan == null || currentMeasureTrigger.userLossPlan != user.lossPlan) {
            viewModel.measurementState.value =
                viewModel.measurementState.value.copy(userLossPlan = user.lossPlan)
        }
    }
}
