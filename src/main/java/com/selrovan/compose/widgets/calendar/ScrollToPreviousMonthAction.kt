/*
 * Animates the calendar one month back from its first visible month; January rolls back to the
 * previous year's December.
 */
package com.selrovan.compose.widgets.calendar

import com.kizitonwose.calendar.compose.CalendarState

suspend fun ScrollToPreviousMonthAction(calendarState: CalendarState) {
    val currentMonth = calendarState.firstVisibleMonth.yearMonth
    val previousMonth = currentMonth.minusMonths(1)
    calendarState.animateScrollToMonth(previousMonth)
}
