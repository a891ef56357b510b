/*
 * Runs one of three bottom-sheet choices: 0 opens weight tracking, 1 opens food search for the
 * current meal hour, and any other value opens the activity list. Each choice starts its fragment
 * from the sheet held as the factory's target and then dismisses the sheet.
 */
package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.common.db.enums.DiaryEntryType
import app.codeless.AppUtils.startFragment
import java.time.LocalDateTime
import org.joda.time.DateTime

class ProgressSheetAction(
    private val sheet: ProgressActionsBottomSheet,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // With no factory, no fragment is started, but the sheet is still dismissed.
                sheet.viewModelFactory?.let {
                    val fragment = TrackWeightFragment.getInstance(DateTime.now(), "Progress")
                    (it.target as ProgressActionsBottomSheet).startFragment(fragment)
                }
                sheet.dismiss()
            }

            1 -> {
                sheet.viewModelFactory?.let {
                    // The meal type is derived from the current hour through instanceFromHour.
                    val fragment = SearchFragment.newSearchFragment(LocalDateTime.now(), DiaryEntryType.instanceFromHour(), "Progress")
                    (it.target as ProgressActionsBottomSheet).startFragment(fragment)
                }
                sheet.dismiss()
            }

            else -> {
                sheet.viewModelFactory?.let {
                    val fragment = ActivityListFragment.newInstance(DateTime.now(), "Progress - Activity")
                    (it.target as ProgressActionsBottomSheet).startFragment(fragment)
                }
                sheet.dismiss()
            }
        }
    }
}
