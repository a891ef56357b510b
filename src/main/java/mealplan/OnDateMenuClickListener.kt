package mealplan

import java.time.LocalDate

/** Receives the days picked in the meal plan date sheet: a new plan's start, or a followed plan's new start. */
interface OnDateMenuClickListener {
    fun onDatesSelected(startDate: LocalDate, endDate: LocalDate, numberOfDays: Int)

    fun onEditDateSelected(startDate: LocalDate, numberOfDays: Int, endDate: LocalDate)
}
