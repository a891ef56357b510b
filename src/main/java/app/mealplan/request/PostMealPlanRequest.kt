/*
 * Gson body carrying a meal plan id, message text and media, where media may be null.
 */
package app.mealplan.request

import com.evdanor.itb.common.entities.Media
import com.google.gson.annotations.SerializedName

data class PostMealPlanRequest(
    @SerializedName("meal_plan_id") val mealPlanId: String,
    @SerializedName("message") val message: String,
    @SerializedName("media") val media: Media?
)
