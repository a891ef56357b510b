/*
 * Handles the choice in the redeem dialog. It works out how many points can be redeemed from the
 * fragment's balance. It then opens TrackExtraFragment, either to edit an existing redemption or
 * to create one for the tracker date. The fragment's balance must be non-null, because each read
 * uses !!.
 */
package com.evdanor.itb.business.ui.home

import android.content.DialogInterface
import android.os.Bundle
import com.evdanor.itb.business.ui.tracker.TrackExtraFragment
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.DiaryEntryType

class RedeemDialogClickListener(
    private val fragment: HomeTrackerScrollFragment,
    private val activityItem: TrackerItem?,
    private val weeklyItem: TrackerItem?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val type: DiaryEntryType
        var maxValue: Int
        var trackerItem: TrackerItem?

        if (which == 0) {
            type = DiaryEntryType.REDEEMACTIVITY
            maxValue = fragment.balance!!.activityRemaining.toInt()
            trackerItem = activityItem
        } else {
            type = DiaryEntryType.REDEEMWEEKLY
            maxValue = fragment.balance!!.weeklyRemaining.toInt()
            trackerItem = weeklyItem
        }

        // When editing an existing redemption, its points are available again
        if (trackerItem != null) {
            // Uses the item's own type rather than the dialog choice. Example: 5 weekly points
            // remaining plus an item of 3 points gives a maximum of 8.
            maxValue = if (trackerItem.trackerType == DiaryEntryType.REDEEMACTIVITY) {
                fragment.balance!!.activityRemaining.toInt() + trackerItem.points.toInt()
            } else {
                fragment.balance!!.weeklyRemaining.toInt() + trackerItem.points.toInt()
            }
        }

        // With less than one point available, the dialog closes and nothing opens.
        if (maxValue < 1) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
            // An edit passes the existing item, while a new entry passes the tracker date and the
            // numeric type value.
            val extraFragment = if (trackerItem != null) {
                TrackExtraFragment().also {
                    it.arguments = Bundle().apply {
                        putInt("max_value", maxValue)
                        putParcelable("trackItem", trackerItem)
                    }
                }
            } else {
                val trackerDate = fragment.trackerDate
                TrackExtraFragment().also {
                    it.arguments = Bundle().apply {
                        putInt("max_value", maxValue)
                        putSerializable("selected_date", trackerDate)
                        putInt("trackType", type.typeValue())
                    }
                }
            }
            // Shown as a child dialog tagged "redeem".
            extraFragment.show(fragment.childFragmentManager, "redeem")
        }
    }
}
