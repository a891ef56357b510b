/*
 * Callback whose constructor kind picks how its argument is handled: kind 0 posts a balance to the
 * view model's LiveData, kind 1 copies weight settings from a user, kind 2 reports milestone and
 * goal-weight results for the view model's new progress, and any other kind posts a latest-entry
 * and start-date pair from a progress list. Each call returns Unit.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.EventBus2
import analytics.GoalWeightHit
import app.analytics2.WeightGoalReached
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.utils.NutritionHelper
import org.joda.time.DateTime

class TrackWeightUserLoadCallback(
    private val viewModel: TrackWeightViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> viewModel.balanceLiveData.value = p0 as Balance?
            1 -> {
                val user = p0 as User
                viewModel.weightUnit = NutritionHelper.getWeightUnit(user)
                viewModel.useDecimals = NutritionHelper.isUseDecimals(user)
                viewModel.lossPlan = NutritionHelper.getLossPlan(user)
                viewModel.startWeight = NutritionHelper.getStartWeight(user)
            }
            2 -> {
                val progressList = p0 as List<Progress>?
                val newProgress = viewModel.newProgress
                if (newProgress != null) {
                    val previousProgress = viewModel.previousProgress
                    // A milestone is recomputed only when a previous entry exists and the new
                    // weight is lower; the progress list must then be non-null or the !! throws.
                    if (previousProgress != null && newProgress.weightLbs < previousProgress.weightLbs) {
                        // Only entries up to the new weigh-in count towards the milestone
                        val progressUpToNew = progressList!!.filter { it.trackerDate <= newProgress.trackerDate }
                        viewModel.milestoneHit = MilestoneType.calculateNewMilestoneHit(progressUpToNew)
                    }
                    val user = viewModel.getUser()
                    if (user != null) {
                        // The goal property is set on every call that finds a user, and the event
                        // is tracked only at or below goal: with a 150 lb goal, 149 sets true and
                        // tracks, while 151 sets false and tracks nothing.
                        EventBus2.setProperty(WeightGoalReached(newProgress.weightLbs <= user.goalWeightLbs))
                        if (newProgress.weightLbs <= user.goalWeightLbs) {
                            EventBus2.track(GoalWeightHit)
                        }
                    }
                }
            }
            else -> {
                val progressList = p0 as List<Progress>
                // An empty list posts null instead of a pair; the first element is taken as latest
                // and the last gives the fallback start date.
                if (progressList.isNotEmpty()) {
                    val latestProgress = progressList[0]
                    // The user's start date takes precedence over the oldest entry's date
                    var startDate: DateTime = progressList[progressList.size - 1].trackerDate
                    val user = viewModel.getUser()
                    if (user != null) {
                        val userStartDate = user.startDate
                        if (userStartDate != null) {
                            startDate = userStartDate
                        }
                    }
                    viewModel.progressRangeLiveData.value = Pair(latestProgress, startDate)
                } else {
                    viewModel.progressRangeLiveData.value = null
                }
            }
        }
        return Unit
    }
}
