/*
 * Finds the DietaryType whose title matches exactly, or null when none does.
 */
package com.quabetro.spoonacular.search

object ItemTypeLookup {
    @JvmStatic
    fun fromTitle(title: String): DietaryType? {
        return DietaryType.values().firstOrNull { dietaryType ->
            dietaryType.title == title
        }
    }
}
