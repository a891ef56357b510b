package com.quabetro.search.fooddetail

/**
 * Which picker the food detail shows over its content: none, the date picker or the serving sheet.
 */
enum class PickerTarget {
    NONE,
    CALENDAR,
    SERVING_SIZE,
}
