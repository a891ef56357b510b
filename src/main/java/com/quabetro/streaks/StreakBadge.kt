package com.quabetro.streaks

import androidx.compose.ui.graphics.Color

/**
 * The streak badges in rank order (enum order: a later badge is a higher one), each reached at [days] days in a row,
 * with its hexagon art and colour.
 */
enum class StreakBadge(val days: Int, val imageRes: Int, val color: Color) {
    NO_STREAK(0, R.drawable.ic_hex_grey, Color(0xFF9E9E9E)),
    THREE_DAYS(3, R.drawable.ic_hex_blue, Color(0xFF2F80ED)),
    ONE_WEEK(7, R.drawable.ic_hex_green, Color(0xFF27AE60)),
    TWO_WEEKS(14, R.drawable.ic_hex_yellow, Color(0xFFF2C94C)),
    ONE_MONTH(30, R.drawable.ic_hex_orange, Color(0xFFF2994A)),
    TWO_MONTHS(60, R.drawable.ic_hex_pink, Color(0xFFEB5A9C)),
    THREE_MONTHS(90, R.drawable.ic_hex_purple, Color(0xFF9B51E0)),
    HUNDRED_DAYS(100, R.drawable.ic_hex_rainbow, Color(0xFFEB5757));

    /** The badge after this one; none after the last. */
    val nextBadge: StreakBadge?
        get() = values().getOrNull(ordinal + 1)

    /** How far [streakLength] days have come from no streak to the next badge, in percent (100 at the last). */
    fun getProgress(streakLength: Int): Double {
        val next = nextBadge ?: return 100.0
        return (streakLength * 100.0 / next.days).coerceAtMost(100.0)
    }

    companion object {
        fun findBadgeForDays(streakLength: Int): StreakBadge = StreakBadgeLookup.findBadgeForDays(streakLength)
    }
}
