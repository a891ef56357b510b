package com.evdanor.itb.common.utils

/** The app-rating prompt: due once per install, until it has been shown. */
object RatingManager {
    private const val KEY_RATING_SHOWN = "rating_shown"

    fun needShowRating(): Boolean = !AppHolder.preferences.getBoolean(KEY_RATING_SHOWN, false)

    /** Marks the prompt shown, so it is not due again. */
    fun showRating() {
        AppHolder.preferences.setFlag(KEY_RATING_SHOWN, true)
    }
}
