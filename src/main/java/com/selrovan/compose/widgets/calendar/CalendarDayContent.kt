/*
 * Draws one day cell of the calendar, centred in its box, with a tap that passes the day to
 * onDateClick and a selected state when the cell's day equals the held date.
 */
package com.selrovan.compose.widgets.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.core.CalendarDay
import java.time.LocalDate

class CalendarDayContent(
    val onDateClick: (CalendarDay) -> Unit,
    val date: LocalDate
) {
    @Composable
    fun BoxScope.Content(day: CalendarDay) {
        val modifier = Modifier
            .align(Alignment.Center)
            .clickable { onDateClick(day) }

        // Both sides become midnight of their own day, so this holds exactly when the two
        // LocalDates are equal; a cell from an adjacent month also matches if its date is the held
        // one.
        val isSelectView = date.atStartOfDay() == day.date.atStartOfDay()

        CalendarDayCell(
            modifier = modifier,
            calendarDay = day,
            isSelected = isSelectView
        )
    }
}
