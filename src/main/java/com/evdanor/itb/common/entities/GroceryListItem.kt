package com.evdanor.itb.common.entities

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * One row per ingredient within a meal plan; a repeated pair collides on the key.
 */
@Entity(primaryKeys = ["mealPlanId", "ingredientId"])
data class GroceryListItem(
    @SerializedName("ingredient_id")
    var ingredientId: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("amount")
    var amount: Double?,
    @SerializedName("unit")
    var unit: String?,
    @SerializedName("aisle")
    var aisle: String?,
    var mealPlanId: String,
    var isChecked: Boolean = false
) {
    /**
     * ingredientId is part of the primary key, so items with blank ids would collide; using the
     * name keeps them apart.
     */
    fun validate() {
        // Falls back to the name when the ingredient id is missing or blank.
        if (ingredientId.isNullOrBlank()) ingredientId = name
    }
}
