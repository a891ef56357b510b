/*
 * Builds a Compose date picker that switches between a day grid and month and year wheels over one
 * scroll state. DateRangeCalendar owns the shared state: the mode, a selected date seeded from
 * onClick, the calendar state and a coroutine scope. MonthHeader shows the selected month, flips
 * the mode when tapped and, in day mode, scrolls the grid by one month. MonthYearPicker edits its
 * own copy of the date and sends each change through dispatcher, which scrolls the same calendar
 * state. Every scroll is launched in the remembered scope because animateScrollToMonth suspends.
 */
package com.selrovan.compose.widgets.calendar

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import com.kizitonwose.calendar.compose.rememberCalendarState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import wheel.WheelPicker

@Composable
fun MonthHeader(
    modifier: Modifier,
    text: String,
    isExpanded: () -> Boolean,
    previous: () -> Unit,
    next: () -> Unit,
    onClick: () -> Unit
) {
    // selectByTheme picks one of two theme colors, and the label and both arrow icons share it.
    val borderColor =
        MaterialTheme.currentQuabetroColors.selectByTheme(
                ThemeDefaults.buttonBackground,
                ThemeDefaults.white
            )

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A flat, transparent button with no padding, so the label reads as text. In
        // DateRangeCalendar its onClick toggles the mode.
        Button(
            onClick = onClick,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // isExpanded() is read during composition, so the label shows the current mode each
            // time the header recomposes.
            YearSelectorButtonContent(
                label = text,
                isExpanded = isExpanded(),
                tintColor = borderColor,
            )
        }

        // The month arrows appear only in day-selector mode. isExpanded is a lambda, so the mode
        // is read when it is used.
        if (!isExpanded()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The arrows are fixed 40dp squares. previous and next are passed straight
                // through, so the caller decides how far to move.
                Button(
                    onClick = previous,
                    modifier = Modifier.size(40.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        with(PreviousMonthIcon(borderColor)) { Content() }
                    }
                )

                Button(
                    onClick = next,
                    modifier = Modifier.size(40.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        with(NextMonthIcon(borderColor)) { Content() }
                    }
                )
            }
        }
    }
}

@Composable
fun DateRangeCalendar(
    modifier: Modifier,
    startDate: LocalDate,
    endDate: LocalDate,
    onClick: () -> LocalDate,
    onDateSelected: (LocalDate) -> Unit
) {
    // These are remembered without keys, so later startDate or endDate values are ignored after
    // the first composition.
    val startMonth = remember { YearMonth.from(startDate) }
    val endMonth = remember { YearMonth.from(endDate) }
    // Weeks start on Sunday in the day grid.
    val firstDayOfWeek = DayOfWeek.SUNDAY
    val calendarMode = remember { mutableStateOf(CalendarMode.DAY_SELECTOR) }
    // onClick is called here as a date supplier. Because of remember, it runs only on the first
    // composition.
    val selectedDate = remember { mutableStateOf(onClick()) }
    // The grid opens on the month that holds the initial selected date.
    val calendarState = rememberCalendarState(
        startMonth,
        endMonth,
        YearMonth.from(selectedDate.value),
        firstDayOfWeek
    )
    // The scope lives as long as this composable, so launched scrolls are cancelled when it leaves
    // composition.
    val scope = rememberCoroutineScope()

    val backgroundColor = MaterialTheme.currentQuabetroColors.viewBackground
    Column(
        modifier = modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label is built from selectedDate, not from the visible month. Arrow scrolling moves
        // the grid but does not change this text.
        MonthHeader(
            modifier = Modifier.padding(bottom = 20.dp),
            text = YearMonth.from(selectedDate.value)
                .format(DateTimeFormatter.ofPattern("MMMM, yyyy")),
            isExpanded = { calendarMode.value == CalendarMode.YEAR_MONTH_SELECTOR },
            previous = {
                scope.launch {
                    // The step is relative to the first visible month. YearMonth carries the year,
                    // so going back from January gives December of the year before.
                    calendarState.animateScrollToMonth(calendarState.firstVisibleMonth.yearMonth.minusMonths(1))
                }
            },
            next = {
                scope.launch {
                    calendarState.animateScrollToMonth(calendarState.firstVisibleMonth.yearMonth.plusMonths(1))
                }
            },
            onClick = {
                calendarMode.value = if (calendarMode.value == CalendarMode.DAY_SELECTOR) {
                    CalendarMode.YEAR_MONTH_SELECTOR
                } else {
                    CalendarMode.DAY_SELECTOR
                }
            }
        )

        // Both modes use the same calendarState, so the grid keeps its scroll position when the
        // wheels are shown and hidden.
        AnimatedContent(
            targetState = calendarMode.value,
        ) { mode ->
            when (mode) {
                CalendarMode.DAY_SELECTOR -> {
                    // The MutableState itself is passed down, so CalendarDayContent can change the
                    // date the header reads.
                    CalendarDayContent(
                        startMonth = startMonth,
                        endMonth = endMonth,
                        onDateSelected = onDateSelected,
                        state = calendarState,
                        selectedDate = selectedDate,
                        scope = scope
                    )
                }

                CalendarMode.YEAR_MONTH_SELECTOR -> {
                    // The wheels get the whole span, from the first day of startMonth to the last
                    // day of endMonth. Their changes only scroll the grid and never write this
                    // selectedDate.
                    MonthYearPicker(
                        startDate = startMonth.atDay(1),
                        endDate = endMonth.atEndOfMonth(),
                        onClick = onClick,
                        dispatcher = { date ->
                            scope.launch {
                                calendarState.animateScrollToMonth(YearMonth.from(date))
                            }
                        }
                    )
                }
            }
        }

    }
}

@Composable
fun MonthYearPicker(
    startDate: LocalDate,
    endDate: LocalDate,
    onClick: () -> LocalDate,
    dispatcher: (LocalDate) -> Unit,
) {
    // A wheel position maps to month number position + 1, so the array's order decides which month
    // each entry picks.
    val months = stringArrayResource(R.array.array_month_full)
    // Every year from the start date's to the end date's, both included
    val years = startDate.year until endDate.year + 1
    // This is a local copy, read from onClick once. Each wheel changes only its own field, so the
    // other field's earlier choice is kept.
    val selectedDate = remember { mutableStateOf(onClick()) }

    Row {
        // withMonth lowers an invalid day to the month's last day. Day 31 with index 3 (April)
        // gives the 30th.
        WheelPicker(
            modifier = Modifier.weight(0.5f),
            data = months.toList(),
            selected = onClick().month.name,
            onValueChanged = { index, _ ->
                val date = selectedDate.value.withMonth(index + 1)
                selectedDate.value = date
                dispatcher(date)
            },
        )

        // Index 0 is years.first, so index 2 adds two years. withYear turns February 29 into
        // February 28 in a non-leap year.
        WheelPicker(
            modifier = Modifier.weight(0.5f),
            data = years.map { it.toString() },
            selected = onClick().year.toString(),
            onValueChanged = { index, _ ->
                val date = selectedDate.value.withYear(years.first + index)
                selectedDate.value = date
                dispatcher(date)
            }
        )
    }

}
