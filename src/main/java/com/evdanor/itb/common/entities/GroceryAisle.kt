/*
 * Gson maps the JSON keys aisle and grocery_items onto these two fields.
 */
package com.evdanor.itb.common.entities

import com.google.gson.annotations.SerializedName

class GroceryAisle(
    @SerializedName("aisle")
    val aisle: String,
    @SerializedName("grocery_items")
    val groceryItems: List<GroceryListItem>,
)
