package monthheader

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.mealplan.callbacks.CalendarHeaderViewHolder
import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The date sheet's month header: the weekday legend from Sunday, and the shown month in the sheet's title row. */
class MonthHeader(private val sheet: MealPlanDateBottomSheet) : MonthHeaderFooterBinder<CalendarHeaderViewHolder> {
    override fun create(view: View) = CalendarHeaderViewHolder(view)

    override fun bind(container: CalendarHeaderViewHolder, data: CalendarMonth) {
        container.legendLayout.children.filterIsInstance<TextView>().forEachIndexed { index, legend ->
            legend.text = DayOfWeek.SUNDAY.plus(index.toLong()).getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
        // The month as "MAR 2025": its short name upper-cased in the default locale, then the year.
        val name = data.yearMonth.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        sheet.binding.monthText.text = String.format("%s %d", name.uppercase(Locale.getDefault()), data.yearMonth.year)
    }
}
