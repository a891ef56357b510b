/*
 * Ignores null users and, for others, shows the upgrade icon only to non-pro users and sets the
 * date range's earliest date once progress data loads.
 */
package com.evdanor.itb.business.ui.progress

import androidx.core.view.isVisible
import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class HomeUserCollector(
    private val scope: CoroutineScope,
    private val homeFragment: HomeProgressFragment
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        val me = value ?: return
        // Skipped when the layout has no ivUpgradePro view.
        homeFragment.binding.included.ivUpgradePro?.isVisible = !me.isPro
        homeFragment.viewModel.loadProgressData()?.let { (s, e) ->
            homeFragment.binding.dateRangeLayout.initEarliestDate(me, s, e)
        }
    }
}
