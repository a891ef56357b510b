/*
 * Immutable state behind the streak header: badge, length and display flags.
 */
package com.quabetro.streaks

data class StreaksViewState(
    val currentBadge: StreakBadge,
    val length: Int,
    val hide: Boolean,
    val newStreak: Boolean,
    val isloading: Boolean
)
