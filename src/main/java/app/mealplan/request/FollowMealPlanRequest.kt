package app.mealplan.request

import org.joda.time.DateTime
import serialization.SerializedKey

/**
 * Request body for following a meal plan; JSON keys are snake_case.
 */
data class FollowMealPlanRequest(
    @SerializedKey("meal_plan_id")
    val mealPlanId: String,
    @SerializedKey("start_date")
    val startDate: DateTime,
)
