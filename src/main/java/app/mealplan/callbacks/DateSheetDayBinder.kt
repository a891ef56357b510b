package app.mealplan.callbacks

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder

/**
 * The date sheet's days: only the shown month's days, with the plan's days from the picked start to its end marked
 * (the start and the end with their rounded ends).
 */
class DateSheetDayBinder(private val sheet: MealPlanDateBottomSheet) : MonthDayBinder<DayViewHolder> {
    override fun create(view: View) = DayViewHolder(sheet, view)

    override fun bind(container: DayViewHolder, data: CalendarDay) {
        container.day = data
        container.binding.textDay.text = data.date.dayOfMonth.toString()
        container.view.visibility = if (data.position == DayPosition.MonthDate) View.VISIBLE else View.INVISIBLE
        val end = sheet.selectedDate
        val context = container.view.context
        container.binding.background?.background = when {
            end == null || data.date < sheet.startDate || data.date > end -> null
            data.date == sheet.startDate -> ContextCompat.getDrawable(context, R.drawable.continous_selected_bg_start)
            data.date == end -> ContextCompat.getDrawable(context, R.drawable.continous_selected_bg_end)
            else -> ColorDrawable(ContextCompat.getColor(context, R.color.color_main_blue))
        }
    }
}
