/*
 * Maps a streak length to the last-declared badge whose days threshold it reaches, falling back to
 * NO_STREAK.
 */
package com.quabetro.streaks

object StreakBadgeLookup {
    fun findBadgeForDays(streakLength: Int): StreakBadge {
        return StreakBadge.values().reversed().let {
            it.find { streakBadge -> streakBadge.days <= streakLength } ?: StreakBadge.NO_STREAK
        }
    }
}
