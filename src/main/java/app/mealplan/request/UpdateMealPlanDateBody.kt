package app.mealplan.request

import org.joda.time.DateTime
import serialization.SerializedKey

/**
 * Same JSON keys as FollowMealPlanRequest, with fields named id and date.
 */
data class UpdateMealPlanDateBody(
    @SerializedKey("meal_plan_id")
    val id: String,
    @SerializedKey("start_date")
    val date: DateTime
)
