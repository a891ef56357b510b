package app.mealplan.request

import com.evdanor.itb.common.entities.Media
import serialization.SerializedKey

/**
 * Media may be null, so a post can carry only a message.
 */
data class PostMealPlanRequest(
    @SerializedKey("meal_plan_id") val mealPlanId: String,
    @SerializedKey("message") val message: String,
    @SerializedKey("media") val media: Media?
)
