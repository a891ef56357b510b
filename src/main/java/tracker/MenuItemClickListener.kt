package tracker

import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.DiaryEntryType

/**
 * What the tracker's sections do on a click: an item's options, a section's add button, an item's detail.
 * The tracker screen's is HomeTrackerActions.
 */
interface MenuItemClickListener {
    fun showTrackerOptions(trackerItem: TrackerItem)

    fun openTrackerTypeScreen(mTypeItem: DiaryEntryType)

    fun openTrackerDetail(mTracker: TrackerItem)
}
