/*
 * Tracking event holding the TrackerItem from before and after a voice update.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.TrackerItem

data class VoiceFoodUpdated(
    val previousItem: TrackerItem,
    val currentItem: TrackerItem
) : TrackingEvent()
