/*
 * Shows a toast confirming where an added tracker item went, based on dayOffset. An offset of 10
 * always reports the previous day. An offset of 20 compares the item's date with today. Any other
 * offset shows nothing.
 */
package com.evdanor.itb.business.ui.home

import app.profile.ApiCallback2
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.utils.DateUtils
import org.joda.time.DateTime

class TrackerAddCallback(
    private val dayOffset: Int,
    private val fragment: HomeTrackerScrollFragment,
    private val trackerItem: TrackerItem
) : ApiCallback2<Any?>() {

    override fun onSuccess(message: String, data: Any?) {
        (data as Number).toInt()
        if (dayOffset == 10) {
            fragment.showShortToast("Added to previous day!")
            return
        }
        if (dayOffset != 20) return

        // An item without a date is compared as if dated now.
        val date = trackerItem.trackerDate ?: DateTime.now()
        // A negative comparison reports the next day; zero or positive reports today.
        if (DateUtils.compareByDay(date, DateTime.now()) < 0) {
            fragment.showShortToast("Added to next day!")
        } else {
            fragment.showShortToast("Added to today!")
        }
    }
}
