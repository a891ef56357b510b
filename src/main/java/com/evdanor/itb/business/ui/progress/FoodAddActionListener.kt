/*
 * Handles the add action on the food progress screen by posting a tracking event and opening food
 * search.
 */
package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.NutritionHelper
import java.time.LocalDateTime
import app.codeless.AppUtils
import com.evdanor.itb.common.db.enums.DiaryEntryType
import org.greenrobot.eventbus.EventBus

internal class FoodAddActionListener(private val fragment: ProgressFoodFragment) : ProgressWeightNavigator {
    override fun openTracker() {
        // Posted sticky so the event stays available to subscribers that register after it is
        // sent.
        EventBus.getDefault().postSticky(TrackEvents.FoodTrackingEvent("Progress", "Add"))
        // Search opens at the current time, with the diary entry type chosen by
        // DiaryEntryType.instanceFromHour().
        val searchFragment = SearchFragment.Companion.newSearchFragment(
            LocalDateTime.now(),
            DiaryEntryType.instanceFromHour(),
            "Progress - Food"
        )
        with(AppUtils) { fragment.startFragment(searchFragment) }
    }
}
