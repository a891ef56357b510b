/*
 * Wraps CurrentStreak and its four arguments as a composable function object with no parameters,
 * so the call can be handed over and run later.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quabetro.streaks.StreakBadge

private class BadgeContentLambda(
    val modifier: Modifier,
    val badge: StreakBadge,
    val streakDays: Int,
    val progress: Double,
): @Composable () -> Unit {

       @Composable
       override fun invoke() {
           CurrentStreak(modifier, badge, streakDays, progress)
       }

}
