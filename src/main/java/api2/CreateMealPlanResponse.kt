/*
 * Gson target holding the id of a newly created meal plan.
 */
package api2

import com.google.gson.annotations.SerializedName

data class CreateMealPlanResponse(
    @SerializedName("id") val id: String,
)
