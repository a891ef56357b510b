package app.mealplan.callbacks

import android.view.View
import app.tracker.callbacks.ActionClickListener
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer
import com.evdanor.itb.business.databinding.DayViewBinding
import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet

/** View holder for a single day cell of the meal plan date calendar. */
class DayViewHolder(sheet: MealPlanDateBottomSheet, view: View) : ViewContainer(view) {

    val binding = DayViewBinding.bind(view)
    var day: CalendarDay? = null

    init {
        // Clicks anywhere on the cell go to ActionClickListener with 5, this holder and the sheet.
        view.setOnClickListener(ActionClickListener(5, this, sheet))
    }
}
