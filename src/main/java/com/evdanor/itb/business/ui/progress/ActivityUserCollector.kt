/*
 * Handles each emitted user by setting the activity progress header's average label and the date
 * range layout's earliest date.
 */
package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ActivityUserCollector(
    private val scope: CoroutineScope,
    private val activityFragment: ProgressActivityFragment
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        val me = value
        activityFragment.binding.includedHeader.tvAvgPoints.setText(
            if (me.lossPlan.isCaloriesAble) {
                // Calorie-able plans show net carbs or calories depending on isNetCarbs, and every
                // other plan shows bites.
                if (me.lossPlan.isNetCarbs) R.string.progress_label_avg_netc else R.string.progress_label_avg_cal
            } else {
                R.string.progress_label_avg_bites
            }
        )
        // A null result from loadProgressData leaves the date range untouched.
        activityFragment.viewModel.loadProgressData()?.let { (s, e) ->
            activityFragment.binding.dateRangeLayout.initEarliestDate(me, s, e)
        }
    }
}
