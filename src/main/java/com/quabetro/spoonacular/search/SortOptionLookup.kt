/*
 * Returns the DishType whose title equals title exactly, or null otherwise.
 */
package com.quabetro.spoonacular.search

object SortOptionLookup {
    @JvmStatic
    fun fromTitle(title: String): DishType? {
        return DishType.values().firstOrNull { dishType ->
            dishType.title == title
        }
    }
}
