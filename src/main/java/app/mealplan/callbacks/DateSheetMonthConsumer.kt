/*
 * Handles clicks on the date bottom sheet by kind, ignoring the emitted value. Kind 0 scrolls the
 * calendar back one month from the first visible month, and kind 1 scrolls it forward one month;
 * YearMonth rolls the year, so 2024-01 minus one gives 2023-12. Both do nothing when no month is
 * visible. Other kinds dismiss the sheet.
 */
package app.mealplan.callbacks

import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet
import io.reactivex.functions.Consumer

class DateSheetMonthConsumer(
    private val sheet: MealPlanDateBottomSheet,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                val firstVisibleMonth = sheet.binding.calendarView.findFirstVisibleMonth()
                firstVisibleMonth?.let { month ->
                    sheet.binding.calendarView.smoothScrollToMonth(month.yearMonth.minusMonths(1))
                }
            }
            1 -> {
                val firstVisibleMonth = sheet.binding.calendarView.findFirstVisibleMonth()
                firstVisibleMonth?.let { month ->
                    sheet.binding.calendarView.smoothScrollToMonth(month.yearMonth.plusMonths(1))
                }
            }
            else -> sheet.dismiss()
        }
    }
}
