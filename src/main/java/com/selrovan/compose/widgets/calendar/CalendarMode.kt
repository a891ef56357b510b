package com.selrovan.compose.widgets.calendar

/** Whether a calendar shows the days of a month or the year and month choice. */
enum class CalendarMode { DAY_SELECTOR, YEAR_MONTH_SELECTOR }
