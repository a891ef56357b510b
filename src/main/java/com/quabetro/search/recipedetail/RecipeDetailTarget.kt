package com.quabetro.search.recipedetail

/**
 * Which sheet the recipe detail screen shows over its list: none, the date picker or the serving sheet.
 */
enum class RecipeDetailTarget {
    NONE,
    CALENDAR,
    SERVING_SIZE,
}
