/*
 * Saves a water goal and unit on the IO dispatcher, then refreshes the checks for the selected
 * date and user.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.WaterTrackUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetWaterGoalJob(
    private val viewModel: HomeViewModel,
    private val goal: Int,
    private val unit: WaterTrackUnit,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            SetWaterGoalSaver(viewModel, goal, unit).invoke()
        }
        // The refresh starts only once the save has finished, including when the save failed.
        val s = viewModel.selectedDate
        val user = viewModel.userRepository.user
        viewModel.updateChecks(user, s)
    }
}
