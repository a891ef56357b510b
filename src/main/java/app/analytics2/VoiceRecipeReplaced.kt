/*
 * Voice replacement tracking event that pairs the replaceRecipeId and replaceRecipeName strings
 * with the new Recipe and a nullable TrackerItem, and whose source defaults to "Row".
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem

data class VoiceRecipeReplaced(
    val source: String = "Row",
    val replaceRecipeId: String,
    val replaceRecipeName: String,
    val recipe: Recipe,
    val trackerItem: TrackerItem?
) : TrackingEvent()
