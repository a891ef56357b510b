package com.selrovan.compose.widgets.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.daysOfWeek
import com.selrovan.compose.R
import kotlinx.coroutines.CoroutineScope
import theme2.AppTypography2
import java.time.LocalDate
import java.time.YearMonth

// The pieces the month calendar's other form (CalendarWidgets.kt, CalendarModeContent.kt) calls and no file held,
// written from those calls.

/** The month-and-year button's label: the text, then an arrow that points down, or up while the wheels are open. */
@Composable
fun YearSelectorButtonContent(label: String, isExpanded: Boolean, tintColor: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, style = AppTypography2.heading3, color = tintColor)
        Spacer(Modifier.width(6.dp))
        Image(
            modifier = Modifier.size(16.dp).rotate(if (isExpanded) -90f else 90f),
            painter = painterResource(id = R.drawable.ic_pointer_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tintColor)
        )
    }
}

/** One day of the grid: a tap makes it the selection and reports it; the selected day is marked. */
@Composable
fun BoxScope.CalendarDayClickContent(
    state: CalendarDay,
    selectionState: MutableState<LocalDate>,
    onDateSelected: (LocalDate) -> Unit,
) {
    val dayContent = CalendarDayContent({ day ->
        selectionState.value = day.date
        onDateSelected(day.date)
    }, selectionState.value)
    with(dayContent) { Content(state) }
}

/** The day mode of [DateRangeCalendar]: the week days from the state's first day, then its months' days. */
@Composable
fun CalendarDayContent(
    startMonth: YearMonth,
    endMonth: YearMonth,
    onDateSelected: (LocalDate) -> Unit,
    state: CalendarState,
    selectedDate: MutableState<LocalDate>,
    scope: CoroutineScope,
) {
    // The months shown are the state's, made from startMonth..endMonth; the arrows scroll them in scope.
    Column {
        DaysOfWeekRow(daysOfWeek = daysOfWeek(state.firstDayOfWeek))
        HorizontalCalendar(
            state = state,
            calendarScrollPaged = false,
            userScrollEnabled = false,
            contentHeightMode = ContentHeightMode.Wrap,
            dayContent = { CalendarDayClickContent(state = it, selectionState = selectedDate, onDateSelected = onDateSelected) }
        )
    }
}
