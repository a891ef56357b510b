/*
 * Writes a goal and unit onto the loaded checks and saves them; nothing is written if no checks
 * load.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.WaterTrackUnit
import logging.Logger
import kotlinx.coroutines.rx2.await

class SetWaterGoalSaver(
    private val viewModel: HomeViewModel,
    private val goal: Int,
    private val unit: WaterTrackUnit,
) {
    suspend operator fun invoke() {
        val c = viewModel.loadChecks() ?: return
        c.waterTrackGoal = goal
        c.waterTrackUnit = unit
        try {
            viewModel.checksRepository.saveChecksData(c).await()
        } catch (exception: Exception) {
            Logger.error(exception)
        }
    }
}
