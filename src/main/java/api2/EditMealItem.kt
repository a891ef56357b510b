/*
 * Gson body for one meal entry, placing it on a day and meal with a serving quantity and unit.
 */
package api2

import com.evdanor.itb.common.entities.MealType
import com.google.gson.annotations.SerializedName

data class EditMealItem(
    @SerializedName("id") val id: String,
    @SerializedName("day") val day: Int,
    @SerializedName("meal") val meal: MealType,
    @SerializedName("serving_quantity") val servingQuantity: Double,
    @SerializedName("serving_size") val servingUnit: String,
)
