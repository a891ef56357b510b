/*
 * Wraps a calendar header view, binding it once and keeping its legend layout for the calendar
 * library to fill.
 */
package app.mealplan.callbacks

import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendar.view.ViewContainer
import com.evdanor.itb.business.databinding.CalendarHeaderBinding

/** View holder for the calendar header. */
class CalendarHeaderViewHolder(view: View) : ViewContainer(view) {

    val legendLayout: LinearLayout = CalendarHeaderBinding.bind(view).legendLayout
}
