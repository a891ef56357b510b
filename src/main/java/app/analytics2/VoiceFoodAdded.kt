/*
 * Tracking event for a voice-added Food; source is "Row" by default, and trackerItem may be null.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem

data class VoiceFoodAdded(
    val source: String = "Row",
    val food: Food,
    val trackerItem: TrackerItem?
) : TrackingEvent()
