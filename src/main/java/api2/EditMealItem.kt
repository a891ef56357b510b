package api2

import com.evdanor.itb.common.entities.MealType
import serialization.SerializedKey

/**
 * Properties map to snake_case JSON keys; servingUnit is sent under "serving_size".
 */
data class EditMealItem(
    @SerializedKey("id") val id: String,
    @SerializedKey("day") val day: Int,
    @SerializedKey("meal") val meal: MealType,
    @SerializedKey("serving_quantity") val servingQuantity: Double,
    @SerializedKey("serving_size") val servingUnit: String,
)
