/*
 * Tracking event for a voice-added Recipe with a nullable TrackerItem, whose source defaults to
 * "Row".
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem

data class VoiceRecipeAdded(
    val source: String = "Row",
    val food: Recipe,
    val trackerItem: TrackerItem?
) : TrackingEvent()
