package header

import androidx.fragment.app.Fragment
import tracker.HeaderListener

/**
 * The tracker header's listener: it keeps the screen that hosts the header (HeaderTrackerCallback opens screens from
 * it and hands it the day picked) and toggles that screen's calendar.
 */
class TrackerHeaderCallbacks(val host: Fragment, private val onCalendar: () -> Unit) : HeaderListener {
    fun onCalendarClick() = onCalendar()
}
