package com.evdanor.itb.business.ui.home

import app.profile.ApiCallback2
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.TrackerItem

/**
 * The answer of a tracker item's option (10 copy to the day before, 20 copy ahead, 30 delete) on the home tracker:
 * the day's balance is loaded again and the result is told.
 */
class TrackerOptionResultListener(
    private val option: Int,
    private val fragment: HomeTrackerScrollFragment,
    private val trackerItem: TrackerItem
) : ApiCallback2<Any>() {
    override fun onSuccess(message: String, data: Any) {
        if (!fragment.isAdded) return
        fragment.homeViewModel.loadDailySummary(fragment.user, fragment.trackerDate)
        fragment.showShortToast(fragment.getString(if (option == 30) R.string.text_deleted else R.string.text_tracked))
    }
}
