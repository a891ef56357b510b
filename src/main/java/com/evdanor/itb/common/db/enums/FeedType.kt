package com.evdanor.itb.common.db.enums

/** Kind of a community post; [value] is the code the server and the parcels use. */
enum class FeedType(val value: Int) {
    PLAIN_TEXT(0),
    PHOTO(1),
    VIDEO(2),
    MEDIA(3),
    RECIPE(4),
    SPOONACULAR_RECIPE(5),
    MEAL_PLAN(6),
    MILESTONE(7),
    STREAK(8),
    BEFORE_AFTER(9),
    GROUP(10),
    HEADER(11);

    companion object {
        /** Analytics names, indexed by [value]. */
        @JvmField
        val typeNames = arrayOf(
            "Plain Text", "Photo", "Video", "Media", "Recipe", "Spoonacular Recipe",
            "Meal Plan", "Milestone", "Streak", "Before After", "Group", "Header",
        )

        /** Unknown codes give PLAIN_TEXT. */
        @JvmStatic
        fun fromValue(value: Int): FeedType = entries.firstOrNull { it.value == value } ?: PLAIN_TEXT
    }
}
