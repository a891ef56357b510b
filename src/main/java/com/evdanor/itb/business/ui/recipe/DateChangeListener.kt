/*
 * Stores a date picked by the user on the fragment's tracker item, then refreshes the fragment's
 * date label from that item.
 */
package com.evdanor.itb.business.ui.recipe

import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.utils.DateUtils as DateTimeUtils
import org.joda.time.DateTime

class DateChangeListener(private val fragment: RecipeViewFragment) : OnDateChangedListener {

    override fun onDateChanged(date: DateTime) {
        // With no tracker item, the new date is not stored anywhere.
        fragment.trackerItem?.let {
            it.trackerDate = date
        }

        // The label is read back from the item, not from the argument. Today shows the localized
        // "today" string. Any other day shows as an abbreviated month, a two-digit day and a
        // four-digit year.
        fragment.dateText?.text = if (DateTimeUtils.isToday(fragment.trackerItem?.trackerDate)) {
            fragment.getString(R.string.today)
        } else {
            fragment.trackerItem?.trackerDate?.toString("MMM dd, yyyy")
        }
    }
}
