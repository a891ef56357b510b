/*
 * Renders a month-grid date picker. Calendar builds a calendar state covering twelve months either
 * side of the current month, then stacks MonthHeader, DaysOfWeekRow and a HorizontalCalendar whose
 * cells are drawn by CalendarDayCell. The header's arrow buttons launch coroutine scrolls on that
 * shared state, and the header text is read again from state.firstVisibleMonth on every
 * recomposition. Calendar keeps no selection of its own: a tap reports the date through
 * onDateSelected, and the caller must pass it back in as selectedDate before any cell shows it
 * highlighted.
 */
package com.selrovan.compose.widgets.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import kotlinx.coroutines.launch
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

@Composable
fun Calendar(
    modifier: Modifier = Modifier,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Held in remember, so the range and starting month stay fixed for as long as this composable
    // stays in composition, even if the real month changes while it is shown.
    val currentMonth = remember { YearMonth.now() }
    // With current month M the range is M-12 through M+12, 25 months in all.
    val startMonth = remember { currentMonth.minusMonths(12) }
    val endMonth = remember { currentMonth.plusMonths(12) }
    // The same Sunday-first list feeds both the label row and the state's firstDayOfWeek, so each
    // label sits over its own grid column.
    val daysOfWeek = daysOfWeek(firstDayOfWeek = DayOfWeek.SUNDAY)
    val state = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = daysOfWeek.first()
    )

    val formatter = DateTimeFormatter.ofPattern("MMMM, yyyy")
    // The pattern gives the full month name, a comma and a four-digit year; reading the state here
    // re-formats the title whenever the visible month changes.
    val monthHeaderText = state.firstVisibleMonth.yearMonth.format(formatter)
    Column(
        modifier = modifier
            .background(MaterialTheme.currentQuabetroColors.viewBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MonthHeader(
            month = monthHeaderText,
            previousMonth = {
                coroutineScope.launch {
                    // The target is taken from the month visible when the click runs, so each
                    // press moves exactly one month from where the grid is now.
                    val targetMonth = state.firstVisibleMonth.yearMonth.previousMonth
                    state.animateScrollToMonth(targetMonth)
                }
            },
            nextMonth = {
                coroutineScope.launch {
                    val targetMonth = state.firstVisibleMonth.yearMonth.nextMonth
                    state.animateScrollToMonth(targetMonth)
                }
            }
        )
        DaysOfWeekRow(daysOfWeek = daysOfWeek)
        // Swiping is off, so the header arrows are the only way to change month; Wrap mode sizes
        // the grid to the rows that month needs.
        HorizontalCalendar(
            modifier = Modifier,
            state = state,
            calendarScrollPaged = false,
            userScrollEnabled = false,
            contentHeightMode = ContentHeightMode.Wrap,
            dayContent = { day ->
                CalendarDayCell(
                    modifier = Modifier.clickable(onClick = { onDateSelected(day.date) }),
                    calendarDay = day,
                    isSelected = day.position == DayPosition.MonthDate && day.date == selectedDate
                )
            }
        )
    }
}

@Composable
fun CalendarDayCell(
    modifier: Modifier,
    calendarDay: CalendarDay,
    isSelected: Boolean
) {

    val colors = MaterialTheme.currentQuabetroColors
    val isInMonth = calendarDay.position == DayPosition.MonthDate

    // Selection takes precedence over month membership; padding days get a transparent background,
    // so only their number shows.
    val backgroundColor = when {
        isSelected -> ThemeDefaults.outlineGray
        isInMonth -> MaterialTheme.colors.primary
        else -> Color.Transparent
    }

    val textColor = when {
        isSelected -> ThemeDefaults.white
        isInMonth -> MaterialTheme.colors.onSurface
        else -> colors.selectByTheme(
            lightValue = ThemeDefaults.onPrimaryText,
            darkValue = ThemeDefaults.lightPrimary
        )
    }

    // Modifier order matters: padding comes first and adds a margin outside the 40dp square, and
    // clip comes before background, so the fill takes the rounded corners. The border uses the
    // fill color, so it blends into the fill.
    Text(
        modifier = modifier
            .padding(horizontal = 3.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(10.dp))
            .size(40.dp)
            .background(color = backgroundColor)
            .border(1.dp, backgroundColor, RoundedCornerShape(10.dp))
            .aspectRatio(1f) // This is important for square-sizing!
            .wrapContentWidth()
            .wrapContentHeight(),
        text = calendarDay.date.dayOfMonth.toString(),
        color = textColor,
        style = AppTypography2.body1,
        textAlign = TextAlign.Center
    )
}

@Composable
fun DaysOfWeekRow(daysOfWeek: List<DayOfWeek>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each label is the first letter of the enum name, so SUNDAY becomes "S". weight(1f)
        // splits the row equally across the seven entries.
        daysOfWeek.forEach { dayOfWeek ->
            Text(
                modifier = Modifier
                    .weight(1f)
                    .size(40.dp)
                    .wrapContentHeight()
                    .wrapContentWidth(),
                text = dayOfWeek.name.first().toString(),
                color = MaterialTheme.colors.onSurface,
                style = AppTypography2.body1,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun MonthHeader(
    month: String,
    previousMonth: () -> Unit,
    nextMonth: () -> Unit
) {

    // Despite its name, this value tints the arrow icons, and it changes with the light or dark
    // theme.
    val buttonBackground = MaterialTheme.currentQuabetroColors.selectByTheme(
        lightValue = ThemeDefaults.buttonBackground,
        darkValue = ThemeDefaults.white
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Transparent background, zero elevation and zero content padding leave only the icon
        // visible inside the 40dp button.
        Button(
            onClick = previousMonth,
            modifier = Modifier.size(40.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            PreviousMonthIcon(tintColor = buttonBackground)
        }

        Text(
            text = month,
            color = MaterialTheme.colors.onSurface,
            style = AppTypography2.title1,
            textAlign = TextAlign.Center
        )
        Button(
            onClick = nextMonth,
            modifier = Modifier.size(40.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            NextMonthIcon(tintColor = buttonBackground)
        }
    }
}
