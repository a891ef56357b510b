package com.quabetro.spoonacular.detail.widgets

/**
 * Which sheet the recipe detail shows over its content: none, the date picker or the serving sheet.
 */
enum class BottomSheetContent {
    NONE,
    CALENDAR,
    SERVING_SIZE,
}
