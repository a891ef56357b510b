package app.tracker.callbacks

import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.adapter.tracker.HeaderTrackerAdapter
import com.evdanor.itb.business.ui.progress.ProgressActivityFragmentFactory
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.widget.calendarWeek.WeekCalendar2
import io.reactivex.functions.Consumer
import header.TrackerHeaderCallbacks
import java.time.LocalDate

/**
 * Types 0 and 1 both open the activity progress screen (the last week), and types 2 and above open the calendar. The date
 * and week listeners ignore type. Every path does nothing while headerListener is null and
 * otherwise needs its host to be a HomeTrackerScrollFragment.
 */
class HeaderTrackerCallback(
    val adapter: HeaderTrackerAdapter,
    val type: Int,
) : Consumer<Any>, WeekCalendar2.OnDateClickListener, WeekCalendar2.OnWeekChangeListener {

    override fun accept(item: Any) {
        when (type) {
            0, 1 -> {
                val listener = adapter.headerListener
                if (listener != null) {
                    val fragment = ProgressActivityFragmentFactory.createLastWeekFragment("Tracker")
                    ((listener as TrackerHeaderCallbacks).host as HomeTrackerScrollFragment).startFragment(fragment)
                }
            }
            2 -> (adapter.headerListener as TrackerHeaderCallbacks?)?.onCalendarClick()
            else -> (adapter.headerListener as TrackerHeaderCallbacks?)?.onCalendarClick()
        }
    }

    override fun onDateClick(date: LocalDate) {
        val listener = adapter.headerListener
        if (listener != null) {
            // The adapter's date is set first, then the host switches to that day.
            adapter.date = date
            // The host receives the start of the tapped day, not a time within it.
            val time = DateUtils.toStartOfDay(date)
            ((listener as TrackerHeaderCallbacks).host as HomeTrackerScrollFragment).selectDate(time)
        }
    }

    override fun onWeekChange(date: LocalDate, isSelected: Boolean) {
        val listener = adapter.headerListener
        if (listener != null) {
            // isSelected is not used. Progress loads for the start of the given date every time
            // the week changes.
            val time = DateUtils.toStartOfDay(date)
            ((listener as TrackerHeaderCallbacks).host as HomeTrackerScrollFragment).loadDailyBalance(time, 30)
        }
    }
}
