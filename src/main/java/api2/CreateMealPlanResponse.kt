package api2

import serialization.SerializedKey

/**
 * Maps only the single JSON field "id"; no other response fields are read.
 */
data class CreateMealPlanResponse(
    @SerializedKey("id") val id: String,
)
