/*
 * Tracking event for a settings change: its section, changed values, and an optional
 * SecondaryMetric.
 */
package app.analytics2

import com.evdanor.itb.common.db.enums.SecondaryMetric

data class SettingsUpdated(
    val section: String,
    val changed: List<Any>,
    val userMetrics : SecondaryMetric?
) : TrackingEvent()
