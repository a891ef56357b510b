/*
 * Analytics event for viewing a food, optionally tied to a tracker item.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem

data class FoodViewed(
    val food: Food,
    val trackerItem: TrackerItem?
) : AnalyticsEvent()
