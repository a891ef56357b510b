/*
 * Date and time helpers built mainly on Joda-Time. They format and parse values, produce relative
 * "ago" strings, compare calendar days and convert between Joda and java.time types. They also
 * compute week boundaries, with the week start taken from a `WeekStartDay` setting.
 */
package com.evdanor.itb.common.utils

import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.LocalDateTime
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Seconds
import org.joda.time.Weeks
import org.joda.time.Years
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import com.evdanor.itb.common.db.enums.WeekStartDay

object DateUtils {

    /**
     * Joda formatters are immutable, so these shared instances can be reused from any thread.
     */
    @JvmField
    val shortDateFormat: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd, yyyy")
    @JvmField
    val dateTimeFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
    @JvmField
    val isoDateFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    /**
     * Compares two date times by calendar day only: -1 if [dateTime] is on an earlier day,
     * 1 if on a later day, 0 if on the same day.
     */
    @JvmStatic
    fun compareByDay(dateTime: DateTime, otherDate: DateTime): Int {
        // Year is compared first and day-of-year only breaks ties, and each value uses its own
        // zone's fields, so the time of day never affects the result.
        return when {
            dateTime.year < otherDate.year -> -1
            dateTime.year > otherDate.year -> 1
            dateTime.dayOfYear < otherDate.dayOfYear -> -1
            dateTime.dayOfYear > otherDate.dayOfYear -> 1
            else -> 0
        }
    }

    @JvmStatic
    fun format(time: DateTime?, pattern: String?): String? {
        // A null time gives null. `Locale.US` keeps month and day names in English whatever the
        // device locale is.
        return time?.toString(pattern, Locale.US)
    }

    @JvmStatic
    fun describeFitbitSync(time: DateTime?): String {
        if (time == null) {
            return "Sync your Fitbit steps to earn Activity Bites"
        }
        // Each unit is measured against a fresh `now()` and checked from smallest to largest, so
        // the first unit under its limit wins. A future time gives negative seconds and reads as
        // "just now".
        val seconds = Seconds.secondsBetween(time, DateTime.now()).seconds
        if (seconds <= 3) {
            return "Last synced just now"
        }
        if (seconds < 60) {
            return "Last synced %d seconds ago".format(seconds)
        }
        val minutes = Minutes.minutesBetween(time, DateTime.now()).minutes
        if (minutes == 1) {
            return "Last synced a minute ago"
        }
        if (minutes < 60) {
            return "Last synced %d minutes ago".format(minutes)
        }
        val hours = Hours.hoursBetween(time, DateTime.now()).hours
        if (hours == 1) {
            return "Last synced an hour ago"
        }
        if (hours < 24) {
            return "Last synced %d hours ago".format(hours)
        }
        val days = Days.daysBetween(time, DateTime.now()).days
        if (days == 1) {
            return "Last synced yesterday"
        }
        if (days < 7) {
            return "Last synced %d days ago".format(days)
        }
        // This is reached only at 7 or more days. Up to 4 whole weeks are reported in weeks, and
        // anything longer falls through to months.
        val weeks = Weeks.weeksBetween(time, DateTime.now()).weeks
        if (weeks == 1) {
            return "Last synced last week"
        }
        if (weeks <= 4) {
            return "Last synced %d weeks ago".format(weeks)
        }
        val months = Months.monthsBetween(time, DateTime.now()).months
        if (months == 1) {
            return "Last synced last month"
        }
        if (months < 12) {
            return "Last synced %d months ago".format(months)
        }
        val years = Years.yearsBetween(time, DateTime.now()).years
        return if (years == 1) {
            "Last synced last year"
        } else "Last synced %d years ago".format(years)
    }

    @JvmStatic
    fun shortTimeAgo(time: DateTime?): String {
        var converted = time
        if (converted == null) {
            return "1m ago"
        }
        // The input's fields are reread as UTC before comparing (see `toDefaultZone`). Only the
        // largest non-zero whole unit is reported, e.g. 1 day 5 hours gives "1d ago".
        converted = toDefaultZone(converted)
        val now = DateTime.now()
        val years = Years.yearsBetween(converted, now).years
        if (years > 0) {
            return String.format(Locale.getDefault(), "%dy ago", years)
        }
        val months = Months.monthsBetween(converted, now).months
        if (months > 0) {
            return String.format(Locale.getDefault(), "%dM ago", months)
        }
        val days = Days.daysBetween(converted, now).days
        if (days > 0) {
            return String.format(Locale.getDefault(), "%dd ago", days)
        }
        val hours = Hours.hoursBetween(converted, now).hours
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%dh ago", hours)
        }
        val minutes = Minutes.minutesBetween(converted, now).minutes
        // Times under one minute old, and times in the future, both fall back to "1m ago", the
        // same text as for null.
        return if (minutes > 0) {
            String.format(Locale.getDefault(), "%dm ago", minutes)
        } else "1m ago"
    }

    @JvmStatic
    fun isToday(time: DateTime?): Boolean {
        val dateTime = DateTime.now()
        // The result matches `compareByDay` returning 0 against now, but it also returns false for
        // null.
        return time != null && dateTime.year == time.year && dateTime.dayOfYear == time.dayOfYear
    }

    @JvmStatic
    fun parseDateTime(text: String, formatter: DateTimeFormatter): DateTime {
        return try {
            DateTime.parse(text, formatter)
        } catch (e: IllegalArgumentException) {
            // Text that `DateTime.parse` rejects is parsed as a zoneless local time, moved one
            // hour later, and then placed in the default zone.
            LocalDateTime.parse(text, formatter)
                .plusHours(1)
                .toDateTime()
        }
    }

    /**
     * This starts from now in the default zone and keeps only the calendar date, set to the first
     * instant of that day.
     */
    @JvmStatic
    fun toStartOfDay(date: LocalDate): DateTime =
        DateTime()
            .withDate(date.year, date.monthValue, date.dayOfMonth)
            .withTimeAtStartOfDay()

    @JvmStatic
    fun toJodaDateTime(date: java.time.LocalDateTime): DateTime =
        DateTime()
            .withDate(date.year, date.monthValue, date.dayOfMonth)
            .withTime(
                date.hour,
                date.minute,
                date.second,
                TimeUnit.NANOSECONDS.toMillis(date.nano.toLong()).toInt()
            )

    @JvmStatic
    fun toLocalDate(date: DateTime): LocalDate =
        LocalDate.of(date.year, date.monthOfYear, date.dayOfMonth)

    /**
     * Milliseconds are dropped, and the result carries no zone.
     */
    @JvmStatic
    fun toJavaLocalDateTime(date: DateTime): java.time.LocalDateTime =
        java.time.LocalDateTime.of(
            date.year,
            date.monthOfYear,
            date.dayOfMonth,
            date.hourOfDay,
            date.minuteOfHour,
            date.secondOfMinute
        )

    /**
     * Reads the fields of [givenDate] as UTC and converts them to the default time zone.
     */
    @JvmStatic
    fun toDefaultZone(givenDate: DateTime): DateTime = DateTime(
        givenDate.year,
        givenDate.monthOfYear,
        givenDate.dayOfMonth,
        givenDate.hourOfDay,
        givenDate.minuteOfHour,
        givenDate.secondOfMinute,
        givenDate.millisOfSecond,
        ISOChronology.getInstance(DateTimeZone.UTC)
    ).withZone(DateTimeZone.getDefault())

    // Week
    @JvmStatic
    fun endOfWeek(givenDate: DateTime): DateTime = run {
        // Joda numbers days from Monday = 1 to Sunday = 7, so `% 7` maps Sunday to 0. Sunday moves
        // ahead 6 days, Monday 5, and Saturday 0, so the result is always Saturday at
        // 23:59:59.999.
        givenDate
            .plusDays(6 - givenDate.dayOfWeek().get() % 7)
            .millisOfDay()
            .withMaximumValue()
    }

    @JvmStatic
    fun startOfWeek(date: LocalDate, weekStartDay: WeekStartDay?): LocalDate {
        // `with(DayOfWeek)` stays inside the ISO week that runs Monday to Sunday. For a Wednesday
        // and a Sunday start, it returns the following Sunday. A null setting uses Sunday.
        val startOfWeek = when (weekStartDay) {
            WeekStartDay.MONDAY -> date.with(DayOfWeek.MONDAY)
            WeekStartDay.TUESDAY -> date.with(DayOfWeek.TUESDAY)
            WeekStartDay.WEDNESDAY -> date.with(DayOfWeek.WEDNESDAY)
            WeekStartDay.THURSDAY -> date.with(DayOfWeek.THURSDAY)
            WeekStartDay.FRIDAY -> date.with(DayOfWeek.FRIDAY)
            WeekStartDay.SATURDAY -> date.with(DayOfWeek.SATURDAY)
            else -> date.with(DayOfWeek.SUNDAY)
        }

        // In the Wednesday example the Sunday found is later than the date, so stepping back one
        // week gives the preceding Sunday. A start day equal to the date is kept as it is.
        return if (startOfWeek.isAfter(date)) {
            // The date in the beginning of a week was after the given date. We use the week before
            startOfWeek.plusWeeks(-1)
        } else {
            startOfWeek
        }
    }
}
