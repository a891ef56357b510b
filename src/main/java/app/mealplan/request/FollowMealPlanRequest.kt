/*
 * Gson body sending a meal plan id and a start date under snake_case keys.
 */
package app.mealplan.request

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

data class FollowMealPlanRequest(
    @SerializedName("meal_plan_id")
    val mealPlanId: String,
    @SerializedName("start_date")
    val startDate: DateTime,
)
