/*
 * Applies each emitted User to the food progress screen. It picks the points label from the loss
 * plan and toggles the pro-only layout and blur overlay. It then loads progress data and sets the
 * date range's earliest date from it.
 */
package com.evdanor.itb.business.ui.progress

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class FoodUserFlowCollector(
    scope: CoroutineScope,
    private val fragment: ProgressFoodFragment,
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        value.run {
            fragment.binding.includedHeader.tvPointsLabel.setText(
                when {
                    !lossPlan.isCaloriesAble -> R.string.progress_label_bites
                    lossPlan.isNetCarbs -> R.string.progress_label_netc
                    else -> R.string.progress_label_cal
                }
            )
            fragment.binding.layoutFood.setUserPro(isPro)
            fragment.binding.layoutBlurred.visibility = if (isPro) View.GONE else View.VISIBLE

            val model: ProgressViewModel = fragment.viewModel
            val dates = model.loadProgressData()
            // When loadProgressData returns null the date range is left unchanged.
            dates?.let { (progress, trackerItem) ->
                val r = fragment.binding
                r.dateRangeLayout.initEarliestDate(this, progress, trackerItem)
            }
        }

    }
}
