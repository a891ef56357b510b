/*
 * Uses the same JSON keys as FollowMealPlanRequest, but its fields are named id and date.
 */
package app.mealplan.request

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

data class UpdateMealPlanDateBody(
    @SerializedName("meal_plan_id")
    val id: String,
    @SerializedName("start_date")
    val date: DateTime
)
