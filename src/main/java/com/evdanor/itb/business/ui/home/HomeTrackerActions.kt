package com.evdanor.itb.business.ui.home

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.widget.dialog.TrackerOptionFragment
import com.google.common.base.CaseFormat
import org.greenrobot.eventbus.EventBus
import tracker.MenuItemClickListener

/**
 * Routes tracker actions on the home tracker screen to the matching screen or dialog, using
 * `fragment` as the host for navigation and state.
 */
class HomeTrackerActions(val fragment: HomeTrackerScrollFragment) : MenuItemClickListener {
    override fun showTrackerOptions(trackerItem: TrackerItem) {
        // Entries synced from Fitbit or Health Connect get no option menu, so a tap on them does
        // nothing here.
        if (trackerItem.trackerType == DiaryEntryType.FITBIT ||
            trackerItem.trackerType == DiaryEntryType.HEALTHKIT
        ) {
            return
        }
        val fragment = TrackerOptionFragment.newInstance(trackerItem)
        // The dispatcher receives both the host and this item, so option clicks act on this entry.
        fragment.setOnOptionClickListener(CallbackDispatcher2(this.fragment, trackerItem))
        // `activity!!` throws if the host is detached when the options are requested.
        fragment.show(this.fragment.activity!!.supportFragmentManager, "optionDialog")
    }

    override fun openTrackerTypeScreen(mTypeItem: DiaryEntryType) {
        // This branches on the enum ordinal, so reordering DiaryEntryType changes which screen
        // opens. Ordinals 9 and 10 fall through to the empty else branch.
    }

    override fun openTrackerDetail(mTracker: TrackerItem) {
    }
}
