/*
 * Tracking event for a voice replacement: the replaced food's id and name, the new Food, an
 * optional TrackerItem; source is "Row" by default.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem

data class VoiceFoodReplaced(
    val source: String = "Row",
    val replacedFoodId: String,
    val replacedFoodName: String,
    val food: Food,
    val trackerItem: TrackerItem?
) : TrackingEvent()
