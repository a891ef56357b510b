package com.selrovan.compose.widgets.calendar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.internal.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.compose.CalendarState
import theme2.currentQuabetroColors
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import ph.daysOfWeek
import tc.CalendarHeightMode
import tc.MonthCalendar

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
            CalendarMode.CALENDAR -> {
                Column(modifier = Modifier.background(color = MaterialTheme.currentQuabetroColors.viewBackground)) {
                    // Header columns start on Sunday, so they line up only if calendarState's
                    // weeks also start on Sunday.
                    DaysOfWeekRow(daysOfWeek = daysOfWeek(DayOfWeek.SUNDAY))

                    // Every day cell gets the same selectionState and onDateSelected, so all cells
                    // read and report one shared selection.
                    MonthCalendar(
                        null,
                        calendarState,
                        false,
                        false,
                        null,
                        CalendarHeightMode.Wrap,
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

            CalendarMode.MONTH_YEAR -> {
                // Bounds run from the first day of startMonth to the last day of endMonth; an
                // endMonth of February in a leap year ends on the 29th.
                val yearStartDate = startMonth.atDay(1)
                val yearEndDate = endMonth.atEndOfMonth()
                // Finishing the picker calls onClick, while month choices go through
                // coroutineScope with the shared selection and calendar state.
                MonthYearPicker(
                    startDate = yearStartDate,
                    endDate = yearEndDate,
                    onSelectionCompleted = onClick,
                    onMonthYearSelected = j_2(
                        coroutineScope,
                        selectionState,
                        calendarState,
                        onDateSelected
                    )
                )
            }
        }
    }
}
