package com.facebook.internal

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.home.StreakViewListener
import com.evdanor.itb.business.viewmodel.SetWaterGoalJob
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import kotlinx.coroutines.launch

/** The streak card's listener: it holds the header adapter ([b]) whose fragment the card's taps reach. */
class l_2(@JvmField val b: Any) : StreakViewListener {
    /** The water goal sheet's done ([b] is the tracker): stores the goal and unit on the tracker's day. */
    fun onWaterUpdated(goal: Int, unit: WaterTrackUnit) {
        val viewModel = (b as HomeTrackerScrollFragment).homeViewModel
        viewModel.viewModelScope.launch { SetWaterGoalJob(viewModel, goal, unit)() }
    }
}
