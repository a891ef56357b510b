/*
 * Routes one loaded value to the home view model, with kind choosing the cast and the target.
 * Kinds 0, 2 and 3 post progress, day meals or checks to live data, and kind 1 only sets a
 * preference flag. Any other kind posts a list.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.DayMeals

class HomeUpdateHandler(
    private val homeViewModel: HomeViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            3 -> {
                // A null value is dropped here rather than posted, while kind 2 below passes null
                // through.
                val checks = t as Checks? ?: return
                homeViewModel.checksLiveData.postValue(checks)
            }
            2 -> {
                val dayMeals = t as DayMeals?
                homeViewModel.dayMealsData.postValue(dayMeals)
            }
            0 -> {
                val progress = t as Progress? ?: return
                homeViewModel.progressData.postValue(progress)
            }
            1 -> {
                val updatedUser = t as User?
                homeViewModel.preferences.setFlag("hasEverForceUpdateDailyAllowance", true)
            }
            else -> {
                // Null is ignored, and the cast to List<*> accepts any element type.
                val list = t as List<*>? ?: return
                homeViewModel.homeLiveData.postValue(list)
            }
        }
    }
}
