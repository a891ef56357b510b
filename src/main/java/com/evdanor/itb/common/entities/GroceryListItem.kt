package com.evdanor.itb.common.entities

import androidx.room.Entity
import ka.b_2

/**
 * One row per ingredient within a meal plan; a repeated pair collides on the key.
 */
@Entity(primaryKeys = ["mealPlanId", "ingredientId"])
data class GroceryListItem(
    @b_2("ingredient_id")
    var ingredientId: String,
    @b_2("name")
    var name: String,
    @b_2("amount")
    var amount: Double?,
    @b_2("unit")
    var unit: String?,
    @b_2("aisle")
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
