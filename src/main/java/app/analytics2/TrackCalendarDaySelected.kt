/*
 * Analytics event for selecting a calendar day; both fields default to null.
 */
package app.analytics2

import org.joda.time.DateTime

data class TrackCalendarDaySelected(
    val date: DateTime? = null,
    val expanded: Boolean? = null,
) : AnalyticsEvent()
