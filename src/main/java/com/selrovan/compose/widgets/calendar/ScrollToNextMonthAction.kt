/*
 * Animates the calendar one month forward from its first visible month; December rolls into the
 * next year's January.
 */
package com.selrovan.compose.widgets.calendar

import com.kizitonwose.calendar.compose.CalendarState

suspend fun ScrollToNextMonthAction(calendarState: CalendarState) {
    val currentMonth = calendarState.firstVisibleMonth.yearMonth
    val nextMonth = currentMonth.plusMonths(1)
    calendarState.animateScrollToMonth(nextMonth)
}
