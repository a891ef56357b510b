/*
 * Draws one of two calendar views chosen by a CalendarMode: a grid of days under a weekday header,
 * or month and year wheels bounded by the configured month range. The constructor holds the shared
 * calendarState, selectionState, callbacks and coroutine scope, and invoke is the composable that
 * picks the view for a given mode. Both views get the same calendarState and selectionState. A
 * wheel pick updates the selection first, then scrolls the calendar through SelectedMonthScroller
 * and reports the new date.
 */
package com.selrovan.compose.widgets.calendar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.core.daysOfWeek
import theme2.currentQuabetroColors
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holding the state and callbacks here lets invoke take only the animation scope and the target
 * mode.
 */
class CalendarModeContent(
    private val startMonth: YearMonth,
    private val endMonth: YearMonth,
    private val onClick: () -> Unit,
    private val calendarState: CalendarState,
    private val onDateSelected: (date: LocalDate) -> Unit,
    private val selectionState: MutableState<LocalDate>,
    private val coroutineScope: CoroutineScope
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: CalendarMode) {
        when (targetState) {
            CalendarMode.DAY_SELECTOR -> {
                Column(modifier = Modifier.background(color = MaterialTheme.currentQuabetroColors.viewBackground)) {
                    // The seven weekday labels start on Sunday.
                    DaysOfWeekRow(daysOfWeek = daysOfWeek(DayOfWeek.SUNDAY))

                    // With paging off and user scrolling disabled, the shown month changes only
                    // when calendarState is scrolled in code, such as after a wheel pick. Wrap
                    // makes the height follow the month's row count.
                    HorizontalCalendar(
                        state = calendarState,
                        calendarScrollPaged = false,
                        userScrollEnabled = false,
                        contentHeightMode = ContentHeightMode.Wrap,
                        dayContent = {
                            CalendarDayClickContent(
                                state = it,
                                selectionState = selectionState,
                                onDateSelected = onDateSelected,
                            )
                        }
                    )
                }
            }

            CalendarMode.YEAR_MONTH_SELECTOR -> {
                // The picker's range runs from day 1 of startMonth through the last day of
                // endMonth.
                val yearStartDate = startMonth.atDay(1)
                val yearEndDate = endMonth.atEndOfMonth()
                // The wheels open on the shared selection; a month or year picked keeps its day, scrolls the
                // calendar there in coroutineScope, then reports it (SelectedMonthScroller, as ActionDispatcher 5
                // does). The built picker has no finishing callback, so onClick is not handed on.
                MonthYearPicker(
                    startDate = yearStartDate,
                    endDate = yearEndDate,
                    onClick = { selectionState.value },
                    dispatcher = { picked ->
                        selectionState.value = selectionState.value.withYear(picked.year).withMonth(picked.monthValue)
                        coroutineScope.launch { SelectedMonthScroller(calendarState, onDateSelected, selectionState).scroll() }
                    }
                )
            }
        }
    }
}
