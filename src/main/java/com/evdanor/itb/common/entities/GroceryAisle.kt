package com.evdanor.itb.common.entities

import ka.b_2

/**
 * Groups grocery list items under one aisle name.
 */
class GroceryAisle(
    @b_2("aisle")
    val aisle: String,
    @b_2("grocery_items")
    val groceryItems: List<GroceryListItem>,
)
