/*
 * Converts a loaded value into display items, with kind choosing the expected input. Restaurants
 * and brand foods become Category entries, and a category map yields its keys. The companion holds
 * one shared instance per kind, and kind 3 ignores its input.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.Restaurant

class ItemMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // A value that is not a List fails the cast with ClassCastException.
            0 -> (value as List<Restaurant>).map { restaurant ->
                Category(restaurant.id, restaurant.name)
            }

            // This kind yields the map's key set, not Category items.
            1 -> (value as Map<String, List<Category>>).keys

            // A null brand food name becomes an empty string.
            2 -> (value as Set<BrandFood>).map { food ->
                Category(food.id, food.name.orEmpty())
            }

            else -> emptyList<Category>()
        }
    }

    companion object {
        val restaurantItems = ItemMapper(0)
        val foodListKeys = ItemMapper(1)
        val brandFoodItems = ItemMapper(2)
        val emptyOnError = ItemMapper(3)
    }
}
