/*
 * Tracking event whose only field is a WeekStartDay value.
 */
package app.analytics2

import com.evdanor.itb.common.db.enums.WeekStartDay

data class WeeklyWeightInDate(val start: WeekStartDay) : TrackingEvent()
