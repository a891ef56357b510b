package com.selrovan.compose.widgets.calendar

import androidx.compose.runtime.MutableState
import com.kizitonwose.calendar.compose.CalendarState
import java.time.LocalDate
import com.kizitonwose.calendar.core.yearMonth

/**
 * Use to scroll the calendar to the currently selected value's month,
 * then reports the selected date.
 */
class SelectedMonthScroller(
    private val calendarState: CalendarState,
    private val onDateSelected: (LocalDate) -> Unit,
    private val selectionState: MutableState<LocalDate>
) {

    /**
     * Suspends until the call on calendarState returns, and only then reports the date.
     */
    suspend fun scroll() {
        calendarState.animateScrollToMonth(selectionState.value.yearMonth)
        // Reads selectionState again after resuming, so a change made while suspended is the one
        // reported.
        onDateSelected(selectionState.value)
    }
}
